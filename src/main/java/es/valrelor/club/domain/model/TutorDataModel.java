/*
 * Holds one tutor's identity and contact details as an immutable, serializable value: nine
 * non-null strings fixed at construction and read through getters. equals, hashCode and toString
 * all cover the same nine fields in the same order, so two instances built from equal strings
 * compare equal and hash alike, which lets them serve as set members or map keys. Because nulls
 * are rejected at construction, the other methods can call hashCode on every field without a null
 * check.
 */
package es.valrelor.club.domain.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class TutorDataModel implements Serializable {
    private final String name;

    private final String firstName;

    private final String lastName;

    /**
     * Kept as free text; nothing here checks it against a fixed set of document kinds, so any
     * non-null string, including an empty one, is stored.
     */
    private final String typeDocument;

    private final String nif;

    private final String documentFamily;

    private final String relationship;

    private final String phone;

    private final String typeUser;

    public TutorDataModel(String nameTutor,
                          String firstNameTutor,
                          String lastNameTutor,
                          String typeDocumentTutor,
                          String nifTutor,
                          String documentFamilyTutor,
                          String relationship,
                          String phoneTutor,
                          String typeUserTutor) {
        // Every argument is checked before any field is assigned, so a null in any position throws
        // and no half-filled object is ever built; empty strings pass these checks.
        Intrinsics.checkNotNullParameter(nameTutor, "nameTutor");
        Intrinsics.checkNotNullParameter(firstNameTutor, "firstNameTutor");
        Intrinsics.checkNotNullParameter(lastNameTutor, "lastNameTutor");
        Intrinsics.checkNotNullParameter(typeDocumentTutor, "typeDocumentTutor");
        Intrinsics.checkNotNullParameter(nifTutor, "nifTutor");
        Intrinsics.checkNotNullParameter(documentFamilyTutor, "documentFamilyTutor");
        Intrinsics.checkNotNullParameter(relationship, "relationship");
        Intrinsics.checkNotNullParameter(phoneTutor, "phoneTutor");
        Intrinsics.checkNotNullParameter(typeUserTutor, "typeUserTutor");
        this.name = nameTutor;
        this.firstName = firstNameTutor;
        this.lastName = lastNameTutor;
        this.typeDocument = typeDocumentTutor;
        this.nif = nifTutor;
        this.documentFamily = documentFamilyTutor;
        this.relationship = relationship;
        this.phone = phoneTutor;
        this.typeUser = typeUserTutor;
    }

    public final String getDocumentFamily() {
        return this.documentFamily;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNif() {
        return this.nif;
    }

    /**
     * Compares field by field with Intrinsics.areEqual and returns false at the first mismatch;
     * null or an object of any other type is never equal.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TutorDataModel)) return false;
        TutorDataModel tutorDataModel = (TutorDataModel)other;
        if (!Intrinsics.areEqual(this.name, tutorDataModel.name))
            return false;
        if (!Intrinsics.areEqual(this.firstName, tutorDataModel.firstName))
            return false;
        if (!Intrinsics.areEqual(this.lastName, tutorDataModel.lastName))
            return false;
        if (!Intrinsics.areEqual(this.typeDocument, tutorDataModel.typeDocument))
            return false;
        if (!Intrinsics.areEqual(this.nif, tutorDataModel.nif))
            return false;
        if (!Intrinsics.areEqual(this.documentFamily, tutorDataModel.documentFamily))
            return false;
        if (!Intrinsics.areEqual(this.relationship, tutorDataModel.relationship))
            return false;
        if (!Intrinsics.areEqual(this.phone, tutorDataModel.phone))
            return false;
        return Intrinsics.areEqual(this.typeUser, tutorDataModel.typeUser);
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getRelationship() {
        return this.relationship;
    }

    public final String getTypeDocument() {
        return this.typeDocument;
    }

    /**
     * Folds the nine field hashes with multiplier 31 in the order equals checks them, so equal
     * objects get equal hashes; int overflow simply wraps. With two fields holding "A" (hash 65)
     * and "B" (hash 66), the same fold gives 65*31 + 66 = 2081.
     */
    public int hashCode() {
        return ((((((((this.name.hashCode() * 31 + this.firstName.hashCode()) * 31 + this.lastName.hashCode()) * 31 + this.typeDocument
                .hashCode()) * 31 + this.nif.hashCode()) * 31 + this.documentFamily.hashCode()) * 31 + this.relationship
                .hashCode()) * 31 + this.phone.hashCode()) * 31 + this.typeUser.hashCode());
    }

    public final String getTypeUser() {
        return this.typeUser;
    }

    public String toString() {
        String name = this.name, firstName = this.firstName, lastName = this.lastName, typeDocument = this.typeDocument, nif = this.nif, documentFamily = this.documentFamily, relationship = this.relationship, phone = this.phone, typeUser = this.typeUser;
        // Labels use the constructor parameter names with the Tutor suffix (nameTutor, nifTutor
        // and so on) rather than the field names, so the printed keys differ from the getters.
        return "TutorDataModel(nameTutor=" + name + ", firstNameTutor=" + firstName + ", lastNameTutor=" + lastName + ", typeDocumentTutor=" + typeDocument + ", nifTutor=" + nif + ", documentFamilyTutor=" + documentFamily + ", relationship=" + relationship + ", phoneTutor=" + phone + ", typeUserTutor=" + typeUser + ")";
    }
}
