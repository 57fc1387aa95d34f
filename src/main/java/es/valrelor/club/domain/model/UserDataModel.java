/*
 * Holds a user's personal data (name parts, identity document, sex, marital status, birth date,
 * nationality, location, languages and notification address) as fifteen immutable, non-null
 * strings. It is serializable so it can be passed or stored as one value. equals, hashCode and
 * toString all walk the fields in declaration order, so equal instances hash alike. Every value is
 * kept as text; no format, date or code list is checked here.
 */
package es.valrelor.club.domain.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class UserDataModel implements Serializable {
    private final String name;

    private final String middleName;

    private final String lastName;

    private final String typeDocument;

    private final String nif;

    private final String sex;

    private final String maritalStatus;

    /**
     * Stored as plain text; no date format is parsed, so any non-null string, including an empty
     * one, is accepted.
     */
    private final String birthdate;

    private final String nacionality;

    private final String country;

    private final String province;

    private final String population;

    /**
     * A single string, not a list; any splitting into separate languages would have to happen
     * outside this class.
     */
    private final String idioms;

    private final String infoSupport;

    private final String directionNotification;

    public UserDataModel(String name, String middleName, String lastName, String typeDocument, String nif, String sex, String maritalStatus,
                          String birthdate, String nacionality, String country, String province, String population, String idioms,
                          String infoSupport, String directionNotification) {
        // All fifteen arguments are checked before assignment, so a null anywhere throws and no
        // partly built instance escapes; empty strings are allowed.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(middleName, "middleName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(typeDocument, "typeDocument");
        Intrinsics.checkNotNullParameter(nif, "nif");
        Intrinsics.checkNotNullParameter(sex, "sex");
        Intrinsics.checkNotNullParameter(maritalStatus, "maritalStatus");
        Intrinsics.checkNotNullParameter(birthdate, "birthdate");
        Intrinsics.checkNotNullParameter(nacionality, "nacionality");
        Intrinsics.checkNotNullParameter(country, "country");
        Intrinsics.checkNotNullParameter(province, "province");
        Intrinsics.checkNotNullParameter(population, "population");
        Intrinsics.checkNotNullParameter(idioms, "idioms");
        Intrinsics.checkNotNullParameter(infoSupport, "infoSupport");
        Intrinsics.checkNotNullParameter(directionNotification, "directionNotification");
        this.name = name;
        this.middleName = middleName;
        this.lastName = lastName;
        this.typeDocument = typeDocument;
        this.nif = nif;
        this.sex = sex;
        this.maritalStatus = maritalStatus;
        this.birthdate = birthdate;
        this.nacionality = nacionality;
        this.country = country;
        this.province = province;
        this.population = population;
        this.idioms = idioms;
        this.infoSupport = infoSupport;
        this.directionNotification = directionNotification;
    }

    public final String getBirthdate() {
        return this.birthdate;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getDirectionNotification() {
        return this.directionNotification;
    }

    public final String getIdioms() {
        return this.idioms;
    }

    public final String getInfoSupport() {
        return this.infoSupport;
    }

    /**
     * Returns false at the first differing field, checked in declaration order; because the
     * constructor rejects nulls, areEqual here only ever compares two non-null strings.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserDataModel)) return false;
        UserDataModel userDataModel = (UserDataModel)other;
        if (!Intrinsics.areEqual(this.name, userDataModel.name))
            return false;
        if (!Intrinsics.areEqual(this.middleName, userDataModel.middleName))
            return false;
        if (!Intrinsics.areEqual(this.lastName, userDataModel.lastName))
            return false;
        if (!Intrinsics.areEqual(this.typeDocument, userDataModel.typeDocument))
            return false;
        if (!Intrinsics.areEqual(this.nif, userDataModel.nif))
            return false;
        if (!Intrinsics.areEqual(this.sex, userDataModel.sex))
            return false;
        if (!Intrinsics.areEqual(this.maritalStatus, userDataModel.maritalStatus))
            return false;
        if (!Intrinsics.areEqual(this.birthdate, userDataModel.birthdate))
            return false;
        if (!Intrinsics.areEqual(this.nacionality, userDataModel.nacionality))
            return false;
        if (!Intrinsics.areEqual(this.country, userDataModel.country))
            return false;
        if (!Intrinsics.areEqual(this.province, userDataModel.province))
            return false;
        if (!Intrinsics.areEqual(this.population, userDataModel.population))
            return false;
        if (!Intrinsics.areEqual(this.idioms, userDataModel.idioms))
            return false;
        if (!Intrinsics.areEqual(this.infoSupport, userDataModel.infoSupport))
            return false;
        return Intrinsics.areEqual(this.directionNotification, userDataModel.directionNotification);
    }

    public final String getLastName() {
        return this.lastName;
    }

    public final String getMaritalStatus() {
        return this.maritalStatus;
    }

    public final String getMiddleName() {
        return this.middleName;
    }

    /**
     * Same 31-based fold as the other models, over fifteen fields in equals order, so equal
     * objects get equal hashes. With the first two fields "A" (65) and "B" (66) the running value
     * after two steps is 65*31 + 66 = 2081, and each later field multiplies by 31 and adds its
     * hash, wrapping silently on int overflow.
     */
    public int hashCode() {
        return ((((((((((((((this.name.hashCode() * 31 + this.middleName
                .hashCode()) * 31 + this.lastName.hashCode()) * 31 + this.typeDocument
                .hashCode()) * 31 + this.nif.hashCode()) * 31 + this.sex.hashCode()) * 31 + this.maritalStatus
                .hashCode()) * 31 + this.birthdate.hashCode()) * 31 + this.nacionality.hashCode()) * 31 + this.country
                .hashCode()) * 31 + this.province.hashCode()) * 31 + this.population.hashCode()) * 31 + this.idioms
                .hashCode()) * 31 + this.infoSupport.hashCode()) * 31 + this.directionNotification.hashCode());
    }

    public final String getNacionality() {
        return this.nacionality;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNif() {
        return this.nif;
    }

    public final String getPopulation() {
        return this.population;
    }

    public final String getProvince() {
        return this.province;
    }

    public final String getSex() {
        return this.sex;
    }

    public final String getTypeDocument() {
        return this.typeDocument;
    }

    public String toString() {
        // Labels match the field names exactly, including the spelling nacionality, so the output
        // lines up with the getters.
        String name = this.name, middleName = this.middleName, lastName = this.lastName, typeDocument = this.typeDocument, nif = this.nif, sex = this.sex, maritalStatus = this.maritalStatus, birthdate = this.birthdate, nacionality = this.nacionality, country = this.country, province = this.province, population = this.population, idioms = this.idioms, infoSupport = this.infoSupport, directionNotification = this.directionNotification;
        return "UserDataModel(name=" + name + ", middleName=" + middleName + ", lastName=" + lastName + ", typeDocument=" + typeDocument + ", nif=" + nif + ", sex=" + sex + ", maritalStatus=" + maritalStatus + ", birthdate=" + birthdate + ", nacionality=" + nacionality + ", country=" + country + ", province=" + province + ", population=" + population + ", idioms=" + idioms + ", infoSupport=" + infoSupport + ", directionNotification=" + directionNotification + ")";
    }
}
