/*
 * Collects ten fixed phone slots into one serializable value: particular and job landline,
 * particular and job mobile, fax, and five numbered others. The constructor requires every slot to
 * be non-null, so getPhones returns exactly ten non-null entries and hashCode calls each slot
 * without guards. The list order matches the field order and is the only link between a position
 * and its role. Equality and hashing are by value and delegate to PhoneDataModel.
 */
package es.valrelor.club.domain.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PhoneListModel implements Serializable {

    private final PhoneDataModel particularLandline;
    private final PhoneDataModel jobLandline;
    private final PhoneDataModel particularMobile;
    private final PhoneDataModel jobMobile;
    private final PhoneDataModel fax;
    private final PhoneDataModel other1;
    private final PhoneDataModel other2;
    private final PhoneDataModel other3;
    private final PhoneDataModel other4;
    private final PhoneDataModel other5;

    public PhoneListModel(PhoneDataModel particularLandline, PhoneDataModel jobLandline, PhoneDataModel particularMobile, PhoneDataModel jobMobile, PhoneDataModel fax, PhoneDataModel other1, PhoneDataModel other2, PhoneDataModel other3, PhoneDataModel other4, PhoneDataModel other5) {
        // Checks run in parameter order, so the exception names the earliest null argument.
        Intrinsics.checkNotNullParameter(particularLandline, "particularLandline");
        Intrinsics.checkNotNullParameter(jobLandline, "jobLandline");
        Intrinsics.checkNotNullParameter(particularMobile, "particularMobile");
        Intrinsics.checkNotNullParameter(jobMobile, "jobMobile");
        Intrinsics.checkNotNullParameter(fax, "fax");
        Intrinsics.checkNotNullParameter(other1, "other1");
        Intrinsics.checkNotNullParameter(other2, "other2");
        Intrinsics.checkNotNullParameter(other3, "other3");
        Intrinsics.checkNotNullParameter(other4, "other4");
        Intrinsics.checkNotNullParameter(other5, "other5");
        this.particularLandline = particularLandline;
        this.jobLandline = jobLandline;
        this.particularMobile = particularMobile;
        this.jobMobile = jobMobile;
        this.fax = fax;
        this.other1 = other1;
        this.other2 = other2;
        this.other3 = other3;
        this.other4 = other4;
        this.other5 = other5;
    }

    public final List<PhoneDataModel> getPhones() {
        // A new fixed-size list is built on every call: index 0 is the particular landline, 4 the
        // fax, and 5 to 9 the numbered others in order.
        return CollectionsKt.listOf(particularLandline,jobLandline,particularMobile,jobMobile,fax,other1,other2,other3,other4,other5);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhoneListModel)) {
            return false;
        }
        PhoneListModel phoneListModel = ((PhoneListModel) o);
        // Comparison stops at the first differing slot; since no slot is null, areEqual reduces to
        // PhoneDataModel.equals.
        if (!Intrinsics.areEqual(particularLandline, (phoneListModel).particularLandline)) {
            return false;
        }
        if (!Intrinsics.areEqual(jobLandline, (phoneListModel).jobLandline)) {
            return false;
        }
        if (!Intrinsics.areEqual(particularMobile, (phoneListModel).particularMobile)) {
            return false;
        }
        if (!Intrinsics.areEqual(jobMobile, (phoneListModel).jobMobile)) {
            return false;
        }
        if (!Intrinsics.areEqual(fax, (phoneListModel).fax)) {
            return false;
        }
        if (!Intrinsics.areEqual(other1, (phoneListModel).other1)) {
            return false;
        }
        if (!Intrinsics.areEqual(other2, (phoneListModel).other2)) {
            return false;
        }
        if (!Intrinsics.areEqual(other3, (phoneListModel).other3)) {
            return false;
        }
        if (!Intrinsics.areEqual(other4, (phoneListModel).other4)) {
            return false;
        }
        if (!Intrinsics.areEqual(other5, (phoneListModel).other5)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A ten-step fold in which each step multiplies the running value by 31 and adds the next
        // slot's hash, wrapping on int overflow. Reordering the steps changes hash values but not
        // equality.
        int result = particularLandline.hashCode();
        result = 31 * result + jobLandline.hashCode();
        result = 31 * result + particularMobile.hashCode();
        result = 31 * result + jobMobile.hashCode();
        result = 31 * result + fax.hashCode();
        result = 31 * result + other1.hashCode();
        result = 31 * result + other2.hashCode();
        result = 31 * result + other3.hashCode();
        result = 31 * result + other4.hashCode();
        result = 31 * result + other5.hashCode();
        return result;
    }

    public String toString() {
        return "PhoneListModel(particularLandline=" + particularLandline + ", jobLandline=" + jobLandline + ", particularMobile=" + particularMobile + ", jobMobile=" + jobMobile + ", fax=" + fax + ", other1=" + other1 + ", other2=" + other2 + ", other3=" + other3 + ", other4=" + other4 + ", other5=" + other5 + ")";
    }
}
