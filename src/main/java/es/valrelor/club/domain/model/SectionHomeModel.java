/*
 * Specialises SectionModel for entries built without children and maps the section code to an icon
 * resource.
 */
package es.valrelor.club.domain.model;

import kotlin.jvm.internal.Intrinsics;

import es.valrelor.clubonce.R;

public class SectionHomeModel extends SectionModel {

    public SectionHomeModel(int code, String title, String url) {
        // Children are passed up as null, so getChildren returns null for these entries. The title
        // and url checks run only after super has already stored both values.
        super(code, title, url, null);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(url, "url");
    }

    public final Integer getIconRes() {
        // Codes 1 to 13 each map to their own icon. Any other code, for example 0 or 14, falls
        // back to ic_participation_green.
        return getCode() == 1 ? R.drawable.ic_job_listings : (getCode() == 2 ? R.drawable.ic_shop : (getCode() == 3 ? R.drawable.ic_activities : (getCode() == 4 ? R.drawable.ic_announcement : (getCode() == 5 ? R.drawable.ic_rate : (getCode() == 6 ? R.drawable.ic_tutorial : (getCode() == 7 ? R.drawable.ic_accessibility_places : (getCode() == 8 ? R.drawable.ic_think_of_you : (getCode() == 9 ? R.drawable.ic_ceo : (getCode() == 10 ? R.drawable.ic_electronic_office : (getCode() == 11 ? R.drawable.ic_activities_offer : (getCode() == 12 ? R.drawable.ic_vote : (getCode() == 13 ? R.drawable.ic_english : R.drawable.ic_participation_green))))))))))));
    }
}
