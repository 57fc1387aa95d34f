/*
 * Address block for the editable-block screens. It supplies the BlockEditDataModel hooks from the
 * list of allowed actions: CREATE grants creation, UPDATE grants editing and DELETE grants
 * deletion. When creation is allowed the block shows no data items, and the icon switches between
 * attach and edit. The label resources come from typeDirection. Province and population can be
 * changed after construction, and both take part in equals and hashCode.
 */
package es.valrelor.club.domain.model;

import kotlin.jvm.internal.Intrinsics;

import es.valrelor.club.presentation.common.DataItem;
import es.valrelor.clubonce.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DirectionDataModel extends BlockEditDataModel {
    /**
     * Only membership counts here. The order and any duplicates of entries do not change any of
     * the permission answers.
     */
    private final List<ActionData> actions;
    private final String country;
    private final String floor;
    private final String nameStreet;
    private final String numberStreet;
    /**
     * Can be changed through setPopulation. Because the value is hashed, an instance stored in a
     * hash-based collection must not be changed.
     */
    private String population;
    private final String portal;
    private final String postalCode;
    private String province;
    private final String stair;
    private TypeDirection typeDirection;
    private final String typeStreet;

    public boolean canDelete() {
        return this.actions.contains(ActionData.DELETE);
    }

    /**
     * The parameter order differs from the field declaration order. For example, str5 is province
     * and str8 is population, so swapping arguments of the same type would compile without error.
     */
    public DirectionDataModel(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, List<ActionData> list, TypeDirection typeDirection) {
        Intrinsics.checkNotNullParameter(str, "nameStreet");
        Intrinsics.checkNotNullParameter(str2, "numberStreet");
        Intrinsics.checkNotNullParameter(str3, "floor");
        Intrinsics.checkNotNullParameter(str4, "portal");
        Intrinsics.checkNotNullParameter(str5, "province");
        Intrinsics.checkNotNullParameter(str6, "postalCode");
        Intrinsics.checkNotNullParameter(str7, "country");
        Intrinsics.checkNotNullParameter(str8, "population");
        Intrinsics.checkNotNullParameter(str9, "typeStreet");
        Intrinsics.checkNotNullParameter(str10, "stair");
        Intrinsics.checkNotNullParameter(list, "actions");
        Intrinsics.checkNotNullParameter(typeDirection, "typeDirection");
        this.nameStreet = str;
        this.numberStreet = str2;
        this.floor = str3;
        this.portal = str4;
        this.province = str5;
        this.postalCode = str6;
        this.country = str7;
        this.population = str8;
        this.typeStreet = str9;
        this.stair = str10;
        this.actions = list;
        this.typeDirection = typeDirection;
    }

    // No data items are shown while the address can still be created
    public List<DataItem> getDataItems() {
        // Built in display order: type, name, number, portal, province, population, postal code.
        // Floor, stair and country have no item here.
        List list = CollectionsKt.listOf(new DataItem[]{new DataItem(R.string.label_type_street, this.typeStreet), new DataItem(R.string.label_name_street, this.nameStreet), new DataItem(R.string.label_number_street, this.numberStreet), new DataItem(R.string.label_portal_street, this.portal), new DataItem(R.string.label_province_street, this.province), new DataItem(R.string.label_population_street, this.population), new DataItem(R.string.label_postal_code, this.postalCode)});
        // For example, actions [CREATE, UPDATE] give null here while getActionTextRes picks the
        // add label. Actions [UPDATE] give all seven items.
        return getActions().contains(ActionData.CREATE) ? null : list;
    }

    /**
     * CREATE is checked first. So [CREATE, UPDATE] gives the attach icon, [UPDATE, DELETE] gives
     * the edit icon, and [DELETE] alone gives null.
     */
    public Integer getIconRes() {
        if (this.actions.contains(ActionData.CREATE)) {
            return Integer.valueOf(R.drawable.ic_attach_green);
        }
        if (this.actions.contains(ActionData.UPDATE)) {
            return Integer.valueOf(R.drawable.ic_edit_green);
        }
        return null;
    }

    /**
     * BlockEditDataModel receives typeDirection's label resource as the type code.
     * getTypeDirectionValue returns the lowercase label resource instead.
     */
    public int getTypeCode() {
        return this.typeDirection.getLabelRes();
    }

    public boolean canCreate() {
        return this.actions.contains(ActionData.CREATE);
    }

    public boolean canEdit() {
        return this.actions.contains(ActionData.UPDATE);
    }


    /**
     * Compares all twelve fields, and typeDirection with ==. A different actions list makes two
     * otherwise identical addresses unequal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DirectionDataModel)) {
            return false;
        }
        DirectionDataModel model = (DirectionDataModel) obj;
        if (!Intrinsics.areEqual(this.nameStreet, model.nameStreet)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.numberStreet, model.numberStreet)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.floor, model.floor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.portal, model.portal)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.province, model.province)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postalCode, model.postalCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, model.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.population, model.population)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeStreet, model.typeStreet)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stair, model.stair)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actions, model.actions)) {
            return false;
        }
        if (this.typeDirection == model.typeDirection) {
            return true;
        }
        return false;
    }

    public final List<ActionData> getActions() {
        return this.actions;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getFloor() {
        return this.floor;
    }

    public int getTypeDirectionValue() {
        return this.typeDirection.getLowercaseLabelRes();
    }

    public final String getNameStreet() {
        return this.nameStreet;
    }

    public final String getNumberStreet() {
        return this.numberStreet;
    }

    public final String getPopulation() {
        return this.population;
    }

    public final String getPortal() {
        return this.portal;
    }

    public final String getPostalCode() {
        return this.postalCode;
    }

    public final String getProvince() {
        return this.province;
    }

    public final String getStair() {
        return this.stair;
    }

    public final TypeDirection getTypeDirection() {
        return this.typeDirection;
    }

    public final String getTypeStreet() {
        return this.typeStreet;
    }

    public final void setPopulation(String str) {
        // Rejects null, so the non-null guarantee from the constructor still holds for the
        // hashCode computed below.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.population = str;
    }

    public final void setProvince(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.province = str;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the multiplier 31 in the same order equals checks them, ending
        // with typeDirection's hash.
        return (((((((((((((((((((((this.nameStreet.hashCode() * 31) + this.numberStreet.hashCode()) * 31) + this.floor.hashCode()) * 31) + this.portal.hashCode()) * 31) + this.province.hashCode()) * 31) + this.postalCode.hashCode()) * 31) + this.country.hashCode()) * 31) + this.population.hashCode()) * 31) + this.typeStreet.hashCode()) * 31) + this.stair.hashCode()) * 31) + this.actions.hashCode()) * 31) + this.typeDirection.hashCode();
    }

    @Override
    public String toString() {
        return "DirectionDataModel(nameStreet=" + this.nameStreet + ", numberStreet=" + this.numberStreet + ", floor=" + this.floor + ", portal=" + this.portal + ", province=" + this.province + ", postalCode=" + this.postalCode + ", country=" + this.country + ", population=" + this.population + ", typeStreet=" + this.typeStreet + ", stair=" + this.stair + ", actions=" + this.actions + ", typeDirection=" + this.typeDirection + ')';
    }
}
