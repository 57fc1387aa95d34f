/*
 * Wraps a list of Category values as a serializable model whose equality, hashing and text form
 * all delegate to that list.
 */
package es.valrelor.club.domain.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import app.models.Category;

public final class SelectorListModel implements Serializable {

    private List<Category> selectors;

    public SelectorListModel(List<Category> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The list is stored by reference, so later changes made by the caller show through
        // getSelectors and alter equals and hashCode results.
        this.selectors = list;
    }

    public final List<Category> getSelectors() {
        return this.selectors;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SelectorListModel)) {
            return false;
        }
        SelectorListModel selectorListModel = ((SelectorListModel) o);
        if (!Intrinsics.areEqual(this.selectors, (selectorListModel).selectors)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.selectors.hashCode();
    }

    public String toString() {
        // The text labels the field "list", after the constructor parameter, rather than by the
        // field name.
        return "SelectorListModel(list=" + this.selectors + ")";
    }
}
