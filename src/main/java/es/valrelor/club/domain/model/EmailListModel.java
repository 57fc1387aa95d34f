/*
 * Bundles the four email slots (particular, job, company, other) into one serializable value and
 * exposes them as a list in that fixed order. Every slot must be non-null, which the constructor
 * enforces, so getEmails never yields null entries and hashCode needs no null guards. Equality and
 * hashing are by value over all four slots and delegate to EmailDataModel's own equals and
 * hashCode.
 */
package es.valrelor.club.domain.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmailListModel implements Serializable {

    private final EmailDataModel particularEmail;
    private final EmailDataModel jobEmail;
    private final EmailDataModel companyEmail;
    private final EmailDataModel otherEmail;

    public EmailListModel(EmailDataModel particularEmail, EmailDataModel jobEmail, EmailDataModel companyEmail, EmailDataModel otherEmail) {
        // A null slot fails here with the parameter name, so an absent email must still be passed
        // as an EmailDataModel instance.
        Intrinsics.checkNotNullParameter(particularEmail, "particularEmail");
        Intrinsics.checkNotNullParameter(jobEmail, "jobEmail");
        Intrinsics.checkNotNullParameter(companyEmail, "companyEmail");
        Intrinsics.checkNotNullParameter(otherEmail, "otherEmail");
        this.particularEmail = particularEmail;
        this.jobEmail = jobEmail;
        this.companyEmail = companyEmail;
        this.otherEmail = otherEmail;
    }

    public final List<EmailDataModel> getEmails() {
        // A fixed-size list is rebuilt on every call; index 0 is the particular email and index 3
        // the other email.
        return CollectionsKt.listOf(particularEmail, jobEmail, companyEmail, otherEmail);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmailListModel)) {
            return false;
        }
        EmailListModel emailListModel = ((EmailListModel) o);
        if (!Intrinsics.areEqual(particularEmail, (emailListModel).particularEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(jobEmail, (emailListModel).jobEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(companyEmail, (emailListModel).companyEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(otherEmail, (emailListModel).otherEmail)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Computes ((h0*31 + h1)*31 + h2)*31 + h3 over the four slot hashes, with int overflow
        // wrapping.
        int result = particularEmail.hashCode();
        result = 31 * result + jobEmail.hashCode();
        result = 31 * result + companyEmail.hashCode();
        result = 31 * result + otherEmail.hashCode();
        return result;
    }

    public String toString() {
        return "EmailListModel(particularEmail=" + particularEmail + ", jobEmail=" + jobEmail + ", companyEmail=" + companyEmail + ", otherEmail=" + otherEmail + ")";
    }
}
