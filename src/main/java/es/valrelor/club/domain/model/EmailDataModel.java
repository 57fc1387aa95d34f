/*
 * Holds one email address of a given kind together with the actions allowed on it, and adapts it
 * to the BlockEditDataModel contract. The action list drives most outputs. CREATE selects the
 * attach icon, enables creation and suppresses the data items; UPDATE selects the edit icon and
 * enables editing; DELETE makes the entry deletable. The email kind supplies the label resources
 * for the type code and type index, and picks the text-field label in getDataItems.
 */
package es.valrelor.club.domain.model;

import kotlin.jvm.internal.Intrinsics;

import es.valrelor.club.presentation.common.DataItem;
import es.valrelor.clubonce.R;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public final class EmailDataModel extends BlockEditDataModel {

    private final String email;
    private final List<ActionData> actions;
    /**
     * Drives the label chosen in getDataItems and the resource ids from getTypeCode and
     * getTypeIndex.
     */
    private TypeEmail typeEmail;

    public EmailDataModel(String email, List<ActionData> actions, TypeEmail typeEmail) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(actions, "actions");
        Intrinsics.checkNotNullParameter(typeEmail, "typeEmail");
        this.email = email;
        this.actions = actions;
        this.typeEmail = typeEmail;
    }

    @Override
    public Integer getIconRes() {
        // CREATE wins over UPDATE: with actions [CREATE, UPDATE] the attach icon is returned. With
        // only [DELETE] or an empty list the result is null, so callers get no icon.
        return actions.contains(ActionData.CREATE) ? Integer.valueOf(R.drawable.ic_attach_green) : actions.contains(ActionData.UPDATE) ? R.drawable.ic_edit_green : null;
    }

    @Override
    public int getTypeCode() {
        // The type code is the email kind's label resource id, not an ordinal.
        return this.typeEmail.getLabelRes();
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
        int labeLRes;
        // The constructor rules out a null kind, so the switch cannot throw on null. The default
        // branch is reached only for a TypeEmail constant missing from these cases.
        switch(this.typeEmail) {
            case PARTICULAR_EMAIL:
                labeLRes = R.string.label_particular_email_texfield;
                break;
            case JOB_EMAIL:
                labeLRes = R.string.label_job_email_textfield;
                break;
            case COMPANY_EMAIL:
                labeLRes = R.string.label_company_email_textfield;
                break;
            case OTHER_EMAIL:
                labeLRes = R.string.label_other_email_textfield;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // When actions contain CREATE the result is null rather than an empty list. Otherwise it
        // holds exactly one label/value pair, for example the job-email label paired with the
        // stored address.
        List<DataItem> list = CollectionsKt.listOf(new DataItem(labeLRes, this.email));
        return getActions().contains(ActionData.CREATE) ? null : list;
    }

    public final String getEmail() {
        return this.email;
    }

    public final List<ActionData> getActions() {
        return this.actions;
    }

    public final TypeEmail getTypeEmail() {
        return this.typeEmail;
    }

    public boolean isDeletable() {
        return actions.contains(ActionData.DELETE);
    }

    public int getTypeIndex() {
        // Uses the kind's lowercase label resource, which is a different id from the one
        // getTypeCode returns.
        return typeEmail.getLowercaseLabelRes();
    }

    public String toString() {
        return "EmailDataModel(email=" + this.email + ", actions=" + this.actions + ", typeEmail=" + this.typeEmail + ")";
    }

    public int hashCode() {
        int result = this.email.hashCode();
        result = 31 * result + this.actions.hashCode();
        result = 31 * result + this.typeEmail.hashCode();
        return result;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EmailDataModel)) {
            return false;
        }
        EmailDataModel emailDataModel = ((EmailDataModel) o);
        if (!Intrinsics.areEqual(this.email, (emailDataModel).email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actions, (emailDataModel).actions)) {
            return false;
        }
        // Enum constants are single instances, so reference comparison decides the kind.
        if (this.typeEmail != (emailDataModel).typeEmail) {
            return false;
        }
        return true;
    }
}
