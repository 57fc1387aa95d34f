/*
 * Holds three optional URL strings as one immutable value; unlike the other models here, its
 * constructor makes no null checks, so each field may be null, and equals, hashCode and toString
 * are written to cope with that.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;

public final class TermsUrlRequestBenefitsModel {
    private final String conditionsConvenioUrl;
    private final String conditionsUrl;
    private final String dataTreatmentUrl;

    /**
     * Any argument may be null and is stored as given; the getters return it unchanged, so callers
     * must expect null.
     */
    public TermsUrlRequestBenefitsModel(String conditionsUrl, String conditionsConvenioUrl, String dataTreatmentUrl) {
        this.conditionsUrl = conditionsUrl;
        this.conditionsConvenioUrl = conditionsConvenioUrl;
        this.dataTreatmentUrl = dataTreatmentUrl;
    }

    public final String getConditionsConvenioUrl() {
        return this.conditionsConvenioUrl;
    }

    public final String getConditionsUrl() {
        return this.conditionsUrl;
    }

    public final String getDataTreatmentUrl() {
        return this.dataTreatmentUrl;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TermsUrlRequestBenefitsModel)) {
            return false;
        }
        TermsUrlRequestBenefitsModel termsUrlRequestBenefitsModel = (TermsUrlRequestBenefitsModel) obj;
        // Intrinsics.areEqual treats two nulls as equal, so instances both lacking the same URL
        // still match.
        return Intrinsics.areEqual(this.conditionsUrl, termsUrlRequestBenefitsModel.conditionsUrl) && Intrinsics.areEqual(this.conditionsConvenioUrl, termsUrlRequestBenefitsModel.conditionsConvenioUrl) && Intrinsics.areEqual(this.dataTreatmentUrl, termsUrlRequestBenefitsModel.dataTreatmentUrl);
    }

    /**
     * Each null field counts as 0 in the fold ((c * 31) + v) * 31 + d. All three null gives 0;
     * only dataTreatmentUrl set gives its plain hash; only conditionsUrl set gives its hash times
     * 961.
     */
    public int hashCode() {
        String conditions = this.conditionsUrl;
        int dataTreatmentHash = 0;
        int hashCode = (conditions == null ? 0 : conditions.hashCode()) * 31;
        String conditionsConvenio = this.conditionsConvenioUrl;
        int hashCode2 = (hashCode + (conditionsConvenio == null ? 0 : conditionsConvenio.hashCode())) * 31;
        String dataTreatment = this.dataTreatmentUrl;
        if (dataTreatment != null) {
            dataTreatmentHash = dataTreatment.hashCode();
        }
        return hashCode2 + dataTreatmentHash;
    }

    /**
     * Null fields print as the text null.
     */
    public String toString() {
        return "TermsUrlRequestBenefitsModel(conditionsUrl=" + this.conditionsUrl + ", conditionsConvenioUrl=" + this.conditionsConvenioUrl + ", dataTreatmentUrl=" + this.dataTreatmentUrl + ')';
    }
}
