/*
 * Base value for navigation sections: a numeric code, a required title, and a url and child list
 * that may be null. The home, management and menu subclasses extend it and map the code to icons
 * and targets.
 */
package es.valrelor.club.domain.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public class SectionModel implements Serializable {

    private final int code;
    private final String title;
    private final String url;
    private final List<SectionModel> children;

    public SectionModel(int code, String title, String url, List<? extends SectionModel> children) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.code = code;
        this.title = title;
        this.url = url;
        // The unchecked cast widens List<? extends SectionModel> to List<SectionModel>; the list
        // is stored by reference and may be null.
        this.children = (List<SectionModel>) children;
    }

    public final int getCode() {
        return this.code;
    }

    public final List<SectionModel> getChildren() {
        return this.children;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }
}
