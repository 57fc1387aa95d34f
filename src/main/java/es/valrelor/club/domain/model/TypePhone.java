/*
 * Enumerates phone number categories, landline, mobile, fax and five numbered others, each with a
 * label resource, a lowercase label resource and a string code. The values are fixed per constant
 * and read through getters.
 */
package es.valrelor.club.domain.model;

import es.valrelor.clubonce.R;

public enum TypePhone {
    /**
     * Codes go from "1" to "10"; as strings they do not sort numerically ("10" orders before "2"),
     * so parse them to int before ordering by code.
     */
    PARTICULAR_LANDLINE(R.string.label_phone_particular_landline, R.string.label_phone_particular_landline_lowercase, "1"),
    JOB_LANDLINE(R.string.label_phone_job_landline, R.string.label_phone_job_landline_lowercase, "2"),
    PARTICULAR_MOBILE(R.string.label_phone_mobile_particular, R.string.label_phone_mobile_particular_lowercase, "3"),
    JOB_MOBILE(R.string.label_phone_mobile_job, R.string.label_phone_mobile_job_lowercase, "4"),
    FAX(R.string.label_phone_fax, R.string.label_phone_fax_lowercase, "5"),
    /**
     * OTHER1 to OTHER5 differ only in their resources and codes; each code is still distinct, so
     * matching a code against getCode finds at most one constant.
     */
    OTHER1(R.string.label_phone_other1, R.string.label_phone_other1_lowercase, "6"),
    OTHER2(R.string.label_phone_other2, R.string.label_phone_other2_lowercase, "7"),
    OTHER3(R.string.label_phone_other3, R.string.label_phone_other3_lowercase, "8"),
    OTHER4(R.string.label_phone_other4, R.string.label_phone_other4_lowercase, "9"),
    OTHER5(R.string.label_phone_other5, R.string.label_phone_other5_lowercase, "10");

    public final int getLabelRes() {
        return this.labelRes;
    }

    public final int getLowercaseLabelRes() {
        return this.lowercaseLabelRes;
    }

    private final int labelRes;

    private final int lowercaseLabelRes;

    private TypePhone(int labelRes,  int lowercaseLabelRes,  String code) {
        this.labelRes = labelRes;
        this.lowercaseLabelRes = lowercaseLabelRes;
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    private final String code;
}
