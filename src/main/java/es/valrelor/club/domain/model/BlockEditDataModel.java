/*
 * Abstract base for editable blocks. Each subclass reports its create and edit permissions, its
 * items, its icon and its type. From these permissions the base picks the action label.
 */
package es.valrelor.club.domain.model;

import es.valrelor.club.presentation.common.DataItem;
import es.valrelor.clubonce.R;

import java.io.Serializable;
import java.util.List;

public abstract class BlockEditDataModel implements Serializable {
    public abstract boolean canCreate();

    public abstract boolean canEdit();

    public abstract List<DataItem> getDataItems();

    public abstract Integer getIconRes();

    public abstract int getTypeCode();

    /**
     * Create wins over edit. When neither permission is present, null is returned.
     */
    public final Integer getActionTextRes() {
        return canCreate() ? Integer.valueOf(R.string.button_add) : canEdit() ? Integer.valueOf(R.string.edit) : null;
    }
}
