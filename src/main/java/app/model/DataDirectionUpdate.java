/*
 * Holds the ten parts of an address as the "Data" object of an UpdateDirectionDataRequest, each
 * mapped to its JSON key by Gson. Every field may be null, so the constructor does no checks, and
 * equals and hashCode guard each field for null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class DataDirectionUpdate {

    @SerializedName("NombreVia")
    private final String nameStreet;

    @SerializedName("NumVia")
    private final String numberStreet;

    @SerializedName("Piso")
    private final String floor;

    @SerializedName("Portal")
    private final String portal;

    @SerializedName("Provincia")
    private final String province;

    @SerializedName("CodPostal")
    private final String postalCode;

    @SerializedName("Pais")
    private final String country;

    @SerializedName("Poblacion")
    private final String population;

    @SerializedName("TipoVia")
    private final String typeStreet;

    @SerializedName("Escalera")
    private final String stair;

    /**
     * Callers that pass arguments by position must keep this order, street name first and stair
     * last. All ten parameters are Strings, so a swapped pair still compiles and silently lands
     * under the wrong JSON key.
     */
    public DataDirectionUpdate(String nameStreet, String numberStreet, String floor, String portal, String province, String postalCode, String country, String population, String typeStreet, String stair) {
        this.nameStreet = nameStreet;
        this.numberStreet = numberStreet;
        this.floor = floor;
        this.portal = portal;
        this.province = province;
        this.postalCode = postalCode;
        this.country = country;
        this.population = population;
        this.typeStreet = typeStreet;
        this.stair = stair;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DataDirectionUpdate)) return false;
        DataDirectionUpdate that = (DataDirectionUpdate) other;
        // Fields are compared one by one with a null-safe check, so two nulls match and a null
        // never equals a non-null value. The first mismatch returns false without checking the
        // rest.
        if (!Intrinsics.areEqual(nameStreet, that.nameStreet)) return false;
        if (!Intrinsics.areEqual(numberStreet, that.numberStreet)) return false;
        if (!Intrinsics.areEqual(floor, that.floor)) return false;
        if (!Intrinsics.areEqual(portal, that.portal)) return false;
        if (!Intrinsics.areEqual(province, that.province)) return false;
        if (!Intrinsics.areEqual(postalCode, that.postalCode)) return false;
        if (!Intrinsics.areEqual(country, that.country)) return false;
        if (!Intrinsics.areEqual(population, that.population)) return false;
        if (!Intrinsics.areEqual(typeStreet, that.typeStreet)) return false;
        if (!Intrinsics.areEqual(stair, that.stair)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each null field adds 0 before the running value is multiplied by 31. An instance with
        // all ten fields null hashes to 0, and two instances that differ only in which field holds
        // a given value usually hash differently.
        int result = nameStreet == null ? 0 : nameStreet.hashCode();
        result = 31 * result + (numberStreet == null ? 0 : numberStreet.hashCode());
        result = 31 * result + (floor == null ? 0 : floor.hashCode());
        result = 31 * result + (portal == null ? 0 : portal.hashCode());
        result = 31 * result + (province == null ? 0 : province.hashCode());
        result = 31 * result + (postalCode == null ? 0 : postalCode.hashCode());
        result = 31 * result + (country == null ? 0 : country.hashCode());
        result = 31 * result + (population == null ? 0 : population.hashCode());
        result = 31 * result + (typeStreet == null ? 0 : typeStreet.hashCode());
        result = 31 * result + (stair == null ? 0 : stair.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Null fields appear as the text "null", since string concatenation converts them that
        // way.
        return "DataDirectionUpdate(nameStreet=" + nameStreet + ", numberStreet=" + numberStreet + ", floor=" + floor + ", portal=" + portal + ", province=" + province + ", postalCode=" + postalCode + ", country=" + country + ", population=" + population + ", typeStreet=" + typeStreet + ", stair=" + stair + ")";
    }

}
