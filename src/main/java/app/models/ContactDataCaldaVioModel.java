/*
 * Bundles thirteen non-null strings into one immutable value. The constructor takes snake_case
 * parameter names and stores each into a camelCase field, every field has a plain getter, and
 * equals, hashCode and toString all walk the fields in the constructor's order, from fullname to
 * tutor_type_repr. Two instances are equal only when all thirteen strings match exactly, case
 * included.
 */
package app.models;

import kotlin.jvm.internal.Intrinsics;

public final class ContactDataCaldaVioModel {
    private final String address;
    private final String cdAfiliado;
    private final String document;
    private final String email;
    private final String fullname;
    private final String phone;
    private final String population;
    private final String province;
    private final String tutorDoc;
    private final String tutorLastame1;
    private final String tutorLastname2;
    private final String tutorName;
    private final String tutorTypeRepr;

    /**
     * Every argument is checked before any field is assigned, so a null anywhere throws before the
     * object exists, and hashCode can later call hashCode on each field without guarding.
     * Parameter cd_afiliado feeds field cdAfiliado, and the tutor_ parameters map the same way;
     * toString prints the snake_case names, so a rename must touch both places.
     */
    public ContactDataCaldaVioModel(String fullname, String document, String address, String population, String province, String phone, String email, String cd_afiliado, String tutor_lastame_1, String tutor_lastname_2, String tutor_name, String tutor_doc, String tutor_type_repr) {
        Intrinsics.checkNotNullParameter(fullname, "fullname");
        Intrinsics.checkNotNullParameter(document, "document");
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(population, "population");
        Intrinsics.checkNotNullParameter(province, "province");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(cd_afiliado, "cd_afiliado");
        Intrinsics.checkNotNullParameter(tutor_lastame_1, "tutor_lastame_1");
        Intrinsics.checkNotNullParameter(tutor_lastname_2, "tutor_lastname_2");
        Intrinsics.checkNotNullParameter(tutor_name, "tutor_name");
        Intrinsics.checkNotNullParameter(tutor_doc, "tutor_doc");
        Intrinsics.checkNotNullParameter(tutor_type_repr, "tutor_type_repr");
        this.fullname = fullname;
        this.document = document;
        this.address = address;
        this.population = population;
        this.province = province;
        this.phone = phone;
        this.email = email;
        this.cdAfiliado = cd_afiliado;
        this.tutorLastame1 = tutor_lastame_1;
        this.tutorLastname2 = tutor_lastname_2;
        this.tutorName = tutor_name;
        this.tutorDoc = tutor_doc;
        this.tutorTypeRepr = tutor_type_repr;
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getCdAfiliado() {
        return this.cdAfiliado;
    }

    public final String getDocument() {
        return this.document;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFullname() {
        return this.fullname;
    }

    /**
     * The && chain stops at the first differing field, so fullname is compared first and
     * tutorTypeRepr last; Intrinsics.areEqual would also cope with nulls, though the constructor
     * already excludes them.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContactDataCaldaVioModel)) {
            return false;
        }
        ContactDataCaldaVioModel contactDataCaldaVioModel = (ContactDataCaldaVioModel) obj;
        return Intrinsics.areEqual(this.fullname, contactDataCaldaVioModel.fullname) && Intrinsics.areEqual(this.document, contactDataCaldaVioModel.document) && Intrinsics.areEqual(this.address, contactDataCaldaVioModel.address) && Intrinsics.areEqual(this.population, contactDataCaldaVioModel.population) && Intrinsics.areEqual(this.province, contactDataCaldaVioModel.province) && Intrinsics.areEqual(this.phone, contactDataCaldaVioModel.phone) && Intrinsics.areEqual(this.email, contactDataCaldaVioModel.email) && Intrinsics.areEqual(this.cdAfiliado, contactDataCaldaVioModel.cdAfiliado) && Intrinsics.areEqual(this.tutorLastame1, contactDataCaldaVioModel.tutorLastame1) && Intrinsics.areEqual(this.tutorLastname2, contactDataCaldaVioModel.tutorLastname2) && Intrinsics.areEqual(this.tutorName, contactDataCaldaVioModel.tutorName) && Intrinsics.areEqual(this.tutorDoc, contactDataCaldaVioModel.tutorDoc) && Intrinsics.areEqual(this.tutorTypeRepr, contactDataCaldaVioModel.tutorTypeRepr);
    }

    public final String getPhone() {
        return this.phone;
    }

    public final String getPopulation() {
        return this.population;
    }

    public final String getProvince() {
        return this.province;
    }

    /**
     * Folds the thirteen hashes as h = h * 31 + next, starting from fullname; for just two fields
     * a and b that would be a.hashCode() * 31 + b.hashCode(). Int overflow wraps, which hashing
     * tolerates, and swapping values between two fields usually changes the result while making
     * the objects unequal anyway.
     */
    public int hashCode() {
        return (((((((((((((((((((((((this.fullname.hashCode() * 31) + this.document.hashCode()) * 31) + this.address.hashCode()) * 31) + this.population.hashCode()) * 31) + this.province.hashCode()) * 31) + this.phone.hashCode()) * 31) + this.email.hashCode()) * 31) + this.cdAfiliado.hashCode()) * 31) + this.tutorLastame1.hashCode()) * 31) + this.tutorLastname2.hashCode()) * 31) + this.tutorName.hashCode()) * 31) + this.tutorDoc.hashCode()) * 31) + this.tutorTypeRepr.hashCode();
    }

    public final String getTutorDoc() {
        return this.tutorDoc;
    }

    public final String getTutorLastame1() {
        return this.tutorLastame1;
    }

    public final String getTutorLastname2() {
        return this.tutorLastname2;
    }

    public final String getTutorName() {
        return this.tutorName;
    }

    public final String getTutorTypeRepr() {
        return this.tutorTypeRepr;
    }

    /**
     * Labels follow the constructor parameter names, not the field names, and every value is
     * printed in full, so logging an instance writes all thirteen strings.
     */
    public String toString() {
        return "ContactDataCaldaVioModel(fullname=" + this.fullname + ", document=" + this.document + ", address=" + this.address + ", population=" + this.population + ", province=" + this.province + ", phone=" + this.phone + ", email=" + this.email + ", cd_afiliado=" + this.cdAfiliado + ", tutor_lastame_1=" + this.tutorLastame1 + ", tutor_lastname_2=" + this.tutorLastname2 + ", tutor_name=" + this.tutorName + ", tutor_doc=" + this.tutorDoc + ", tutor_type_repr=" + this.tutorTypeRepr + ')';
    }
}
