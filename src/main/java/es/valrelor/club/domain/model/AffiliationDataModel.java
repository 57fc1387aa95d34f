/*
 * Serializable value holding an affiliation's date, code and center as three strings, with equals,
 * hashCode and toString over all three. The class does no parsing or formatting, so the date is
 * kept exactly as the caller supplied it.
 */
package es.valrelor.club.domain.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class AffiliationDataModel implements Serializable {
    private final String centerAffiliate;
    private final String codeAffiliate;
    private final String dateAffiliate;

    /**
     * The parameters come in the order date, code, center, which differs from the order the fields
     * are declared in. Each value is checked for null before any field is set.
     */
    public AffiliationDataModel(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "dateAffiliate");
        Intrinsics.checkNotNullParameter(str2, "codeAffiliate");
        Intrinsics.checkNotNullParameter(str3, "centerAffiliate");
        this.dateAffiliate = str;
        this.codeAffiliate = str2;
        this.centerAffiliate = str3;
    }

    public final String getCenterAffiliate() {
        return this.centerAffiliate;
    }

    public final String getCodeAffiliate() {
        return this.codeAffiliate;
    }

    public final String getDateAffiliate() {
        return this.dateAffiliate;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AffiliationDataModel)) {
            return false;
        }
        AffiliationDataModel model = (AffiliationDataModel) obj;
        if (!Intrinsics.areEqual(this.dateAffiliate, model.dateAffiliate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.codeAffiliate, model.codeAffiliate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.centerAffiliate, model.centerAffiliate)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds date, code and center with the multiplier 31, in the same order equals compares
        // them. Since no field can be null, no null branch is needed.
        return (((this.dateAffiliate.hashCode() * 31) + this.codeAffiliate.hashCode()) * 31) + this.centerAffiliate.hashCode();
    }

    public String toString() {
        return "AffiliationDataModel(dateAffiliate=" + this.dateAffiliate + ", codeAffiliate=" + this.codeAffiliate + ", centerAffiliate=" + this.centerAffiliate + ')';
    }
}
