/*
 * Holds one phone entry (number, extension, observations) with its kind and the actions permitted
 * on it, and adapts it to BlockEditDataModel. The action list decides the icon, the create, edit
 * and delete flags, and whether any data items are returned. The phone kind provides the label
 * resources for the type code and type index. getDataItems lists three label/value pairs in a
 * fixed order, except when CREATE is present, in which case it returns null.
 */
package es.valrelor.club.domain.model;

import kotlin.jvm.internal.Intrinsics;

import es.valrelor.club.presentation.common.DataItem;
import es.valrelor.clubonce.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PhoneDataModel extends BlockEditDataModel {

    private final String observations;
    private final String phone;
    private final String extension;
    private final List<ActionData> actions;
    private TypePhone typePhone;

    public PhoneDataModel(String observations, String phone, String extension, List<ActionData> actions, TypePhone typePhone) {
        // All five arguments must be non-null, so an absent extension or observation has to be
        // passed as a string, or construction throws.
        Intrinsics.checkNotNullParameter(observations, "observations");
        Intrinsics.checkNotNullParameter(phone, "phone");
        Intrinsics.checkNotNullParameter(extension, "extension");
        Intrinsics.checkNotNullParameter(actions, "actions");
        Intrinsics.checkNotNullParameter(typePhone, "typePhone");
        this.observations = observations;
        this.phone = phone;
        this.extension = extension;
        this.actions = actions;
        this.typePhone = typePhone;
    }

    @Override
    public Integer getIconRes() {
        // CREATE takes precedence: [UPDATE, CREATE] still yields the attach icon, and with neither
        // action the result is null.
        return actions.contains(ActionData.CREATE) ? Integer.valueOf(R.drawable.ic_attach_green) : actions.contains(ActionData.UPDATE) ? R.drawable.ic_edit_green : null;
    }

    @Override
    public int getTypeCode() {
        return this.typePhone.getLabelRes();
    }

    @Override
    public boolean canCreate() {
        return actions.contains(ActionData.CREATE);
    }

    @Override
    public boolean canEdit() {
        return actions.contains(ActionData.UPDATE);
    }

    @Override
    public List<DataItem> getDataItems() {
        // The order is number, extension, observations. When CREATE is present the list is
        // discarded and null is returned rather than an empty list.
        List<DataItem> listDataItems = CollectionsKt.listOf(new DataItem(R.string.label_number_phone, phone), new DataItem(R.string.label_phone_extension, extension), new DataItem(R.string.label_observations, observations));
        return getActions().contains(ActionData.CREATE) ? null : listDataItems;
    }

    public final String getExtension() {
        return this.extension;
    }

    public final String getObservations() {
        return this.observations;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final List<ActionData> getActions() {
        return this.actions;
    }

    public final TypePhone getTypePhone() {
        return this.typePhone;
    }

    public boolean isDeletable() {
        return actions.contains(ActionData.DELETE);
    }

    public int getTypeIndex() {
        // This is the phone kind's lowercase label resource, distinct from the id used by
        // getTypeCode.
        return typePhone.getLowercaseLabelRes();
    }

    public String toString() {
        return "PhoneDataModel(observations=" + observations + ", phone=" + phone + ", extension=" + extension + ", actions=" + actions + ", typePhone=" + typePhone + ")";
    }

    public int hashCode() {
        // A 31-based fold over the five fields in declaration order, starting with observations;
        // int overflow wraps silently.
        int result = observations.hashCode();
        result = 31 * result + phone.hashCode();
        result = 31 * result + extension.hashCode();
        result = 31 * result + actions.hashCode();
        result = 31 * result + typePhone.hashCode();
        return result;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PhoneDataModel)) {
            return false;
        }
        PhoneDataModel phoneDataModel = ((PhoneDataModel) o);
        if (!Intrinsics.areEqual(observations, (phoneDataModel).observations)) {
            return false;
        }
        if (!Intrinsics.areEqual(phone, (phoneDataModel).phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(extension, (phoneDataModel).extension)) {
            return false;
        }
        if (!Intrinsics.areEqual(actions, (phoneDataModel).actions)) {
            return false;
        }
        // Enum constants are unique instances, so identity comparison decides the kind.
        if (typePhone != (phoneDataModel).typePhone) {
            return false;
        }
        return true;
    }
}
