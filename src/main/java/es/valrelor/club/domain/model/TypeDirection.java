/*
 * Lists the kinds of address a record can carry, each pairing two Android string resource ids, one
 * for the normal label and one for the lowercase label, with a short string code. All three values
 * are fixed per constant and read only through getters.
 */
package es.valrelor.club.domain.model;

import es.valrelor.clubonce.R;

public enum TypeDirection {
    /**
     * Codes run "1" to "4" in declaration order, so the numeric code equals ordinal() + 1; the
     * code is a string, so compare it with equals rather than by number.
     */
    HABITUAL(R.string.label_habitual_direction, R.string.label_habitual_direction_lowercase, "1"),
    FISCAL(R.string.label_fiscal_direction, R.string.label_fiscal_direction_lowercase, "2"),
    INSTITUTIONAL(R.string.label_institutional_direction, R.string.label_institutional_direction_lowercase, "3"),
    PRESENCIAL(R.string.label_presencial_direction, R.string.label_presencial_direction_lowercase, "4");

    public final int getLabelRes() {
        return this.labelRes;
    }

    public final int getLowercaseLabelRes() {
        return this.lowercaseLabelRes;
    }

    private final int labelRes;

    private final int lowercaseLabelRes;

    private TypeDirection(int labelRes,  int lowercaseLabelRes,  String code) {
        this.labelRes = labelRes;
        this.lowercaseLabelRes = lowercaseLabelRes;
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    private final String code;
}
