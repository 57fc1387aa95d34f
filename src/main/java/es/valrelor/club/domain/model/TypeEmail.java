/*
 * Enumerates email categories, each tied to a label resource, a lowercase label resource and a
 * string code exposed through getCode.
 */
package es.valrelor.club.domain.model;

import es.valrelor.clubonce.R;

public enum TypeEmail {
    /**
     * Unlike TypeDirection and TypePhone, codes here start at "0", so each code is the constant's
     * ordinal() written as text.
     */
    PARTICULAR_EMAIL(R.string.label_particular_email, R.string.label_particular_email_lowercase, "0"),
    JOB_EMAIL(R.string.label_job_email, R.string.label_job_email_lowercase, "1"),
    COMPANY_EMAIL(R.string.label_company_email, R.string.label_company_email_lowercase, "2"),
    OTHER_EMAIL(R.string.label_other_email, R.string.label_other_email_lowercase, "3");

    public final int getLabelRes() {
        return this.labelRes;
    }

    public final int getLowercaseLabelRes() {
        return this.lowercaseLabelRes;
    }

    private final int labelRes;

    private final int lowercaseLabelRes;

    private TypeEmail(int labelRes,  int lowercaseLabelRes,  String code) {
        this.labelRes = labelRes;
        this.lowercaseLabelRes = lowercaseLabelRes;
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    private final String code;
}
