/*
 * Specialises SectionModel for sections that may nest SectionManagementModel children, and ties
 * the section code to both an icon and a screen class. getIconRes covers codes 1 to 11 with a
 * shared fallback icon. getActivityClass maps a different set of codes (3, 7 and 101 to 106) to
 * activity classes and returns null for any other code, so a caller gets no screen to open for
 * those.
 */
package es.valrelor.club.domain.model;

import es.valrelor.club.presentation.ui.personal.PersonalDataActivity;
import es.valrelor.club.presentation.ui.affiliationdata.AffiliationDataActivity;
import es.valrelor.club.presentation.ui.tutor.TutorDataActivity;
import es.valrelor.club.presentation.ui.direction.DirectionDataActivity;
import es.valrelor.club.presentation.ui.phone.PhoneDataActivity;
import es.valrelor.club.presentation.ui.email.EmailDataActivity;
import es.valrelor.club.presentation.ui.management.caldavio.caldaVioEconomic.BReconomicContainerActivity;
import es.valrelor.club.presentation.ui.management.personalAttention.PersonalAttentionContainerActivity;

import kotlin.jvm.internal.Intrinsics;

import es.valrelor.clubonce.R;

import java.util.List;

public class SectionManagementModel extends SectionModel {

    public SectionManagementModel(int code, String title, String url, List<? extends SectionManagementModel> children) {
        super(code, title, url, children);
        // Only title is checked here; url and children may be null, because SectionModel stores
        // them unchecked.
        Intrinsics.checkNotNullParameter(title, "title");
    }

    public final Integer getIconRes() {
        // Codes 1 to 11 map to distinct icons. Codes 101 to 106, which getActivityClass handles,
        // all fall through to the participation icon.
        return getCode() == 1 ? R.drawable.ic_personal_data : (getCode() == 2 ? R.drawable.ic_consultas_green : (getCode() == 3 ? R.drawable.ic_benefit_request_economic : (getCode() == 4 ? R.drawable.ic_benefit_request_material : (getCode() == 5 ? R.drawable.ic_benefit_request_agreement : (getCode() == 6 ? R.drawable.ic_process_job_listing : (getCode() == 7 ? R.drawable.ic_request_personal_assistance : (getCode() == 8 ? R.drawable.ic_management_affiliation : (getCode() == 9 ? R.drawable.ic_change_password : (getCode() == 10 ? R.drawable.ic_change_security_question : (getCode() == 11 ? R.drawable.ic_census_electoral : R.drawable.ic_participation_green))))))))));
    }

    public final Class<?> getActivityClass() {
        // Codes 3 and 7 appear in both mappings, so those sections have a dedicated icon and a
        // screen. Codes 1, 2, 4 to 6 and 8 to 11 get an icon but return null here; for example,
        // code 9 gives null.
        switch(getCode()) {
            case 3: return BReconomicContainerActivity.class;
            case 7: return PersonalAttentionContainerActivity.class;
            case 101: return PersonalDataActivity.class;
            case 102: return AffiliationDataActivity.class;
            case 103: return TutorDataActivity.class;
            case 104: return DirectionDataActivity.class;
            case 105: return PhoneDataActivity.class;
            case 106: return EmailDataActivity.class;
            // The cast only types the null literal returned for every code not listed above.
            default: return (Class<?>) null;
        }
    }
}
