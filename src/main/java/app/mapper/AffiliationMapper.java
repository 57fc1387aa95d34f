/*
 * Flattens the nested affiliation data of a response into an AffiliationDataModel, turning each
 * missing center, code or date into an empty string.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;
import es.valrelor.club.data.api.response.affiliation.AfilliationResponse;
import es.valrelor.club.domain.model.AffiliationDataModel;

public final class AffiliationMapper {

    public static final AffiliationDataModel toAffiliationModel(AfilliationResponse afilliationResponse) {
        Intrinsics.checkNotNullParameter(afilliationResponse, "<this>");
        String centerAffiliate = afilliationResponse.getAffiliationData().getCenterAffiliate();
        if (centerAffiliate == null) {
            centerAffiliate = "";
        }
        String str = centerAffiliate;
        String codeAffiliate = afilliationResponse.getAffiliationData().getCodeAffiliate();
        if (codeAffiliate == null) {
            codeAffiliate = "";
        }
        String str2 = codeAffiliate;
        String dateAffiliate = afilliationResponse.getAffiliationData().getDateAffiliate();
        // Fields are read as center, code, date but passed to the constructor as date, code,
        // center; getAffiliationData() is called three times and must be non-null.
        return new AffiliationDataModel(dateAffiliate == null ? "" : dateAffiliate, str2, str);
    }
}
