/*
 * Serializable snapshot of app configuration: force-update info, a maintenance list, news text,
 * the home, management and menu section lists, and an optional warning. Equality, hashing and text
 * form cover all seven values, and the warning is the only one that may be null.
 */
package es.valrelor.club.domain.model;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ConfigurationModel implements Serializable {
    private final ForceUpdateModel forceUpdate;
    private final ArrayList<SectionHomeModel> homeItemList;
    private final List<MaintenanceModel> maintenance;
    private final ArrayList<SectionManagementModel> managementItemList;
    private final ArrayList<SectionMenuModel> menuItemList;
    private final String news;
    /**
     * The only field the constructor leaves unchecked, so it may be null. Both equals and hashCode
     * handle that case.
     */
    private final WarningModel warning;

    /**
     * The lists are stored as the references passed in, not copied. Later changes the caller makes
     * to them show through this model and alter its hashCode.
     */
    public ConfigurationModel(ForceUpdateModel forceUpdateModel, List<MaintenanceModel> list, String str, ArrayList<SectionHomeModel> arrayList, ArrayList<SectionManagementModel> arrayList2, ArrayList<SectionMenuModel> arrayList3, WarningModel warningModel) {
        Intrinsics.checkNotNullParameter(forceUpdateModel, "forceUpdate");
        Intrinsics.checkNotNullParameter(list, "maintenance");
        Intrinsics.checkNotNullParameter(str, "news");
        Intrinsics.checkNotNullParameter(arrayList, "homeItemList");
        Intrinsics.checkNotNullParameter(arrayList2, "managementItemList");
        Intrinsics.checkNotNullParameter(arrayList3, "menuItemList");
        this.forceUpdate = forceUpdateModel;
        this.maintenance = list;
        this.news = str;
        this.homeItemList = arrayList;
        this.managementItemList = arrayList2;
        this.menuItemList = arrayList3;
        this.warning = warningModel;
    }

    public final ForceUpdateModel getForceUpdate() {
        return this.forceUpdate;
    }

    /**
     * Returns the stored ArrayList itself, so callers can change the model's contents through it.
     */
    public final ArrayList<SectionHomeModel> getHomeItemList() {
        return this.homeItemList;
    }

    public final List<MaintenanceModel> getMaintenance() {
        return this.maintenance;
    }

    public final ArrayList<SectionManagementModel> getManagementItemList() {
        return this.managementItemList;
    }

    public final ArrayList<SectionMenuModel> getMenuItemList() {
        return this.menuItemList;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigurationModel)) {
            return false;
        }
        ConfigurationModel model = (ConfigurationModel) obj;
        // Each comparison relies on the equals of the contained model types. A list is equal only
        // when its elements are equal and in the same order.
        if (!Intrinsics.areEqual(this.forceUpdate, model.forceUpdate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maintenance, model.maintenance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.news, model.news)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.homeItemList, model.homeItemList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.managementItemList, model.managementItemList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.menuItemList, model.menuItemList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.warning, model.warning)) {
            return false;
        }
        return true;
    }

    public final String getNews() {
        return this.news;
    }

    public final WarningModel getWarning() {
        return this.warning;
    }

    public int hashCode() {
        // Multiplies the combined hash of the first six values by 31 and then adds the warning's
        // hash. A null warning adds 0, so the result is then exactly 31 times the six-value hash.
        int hashCode = ((((((((((this.forceUpdate.hashCode() * 31) + this.maintenance.hashCode()) * 31) + this.news.hashCode()) * 31) + this.homeItemList.hashCode()) * 31) + this.managementItemList.hashCode()) * 31) + this.menuItemList.hashCode()) * 31;
        WarningModel warningModel = this.warning;
        return hashCode + (warningModel == null ? 0 : warningModel.hashCode());
    }

    public String toString() {
        return "ConfigurationModel(forceUpdate=" + this.forceUpdate + ", maintenance=" + this.maintenance + ", news=" + this.news + ", homeItemList=" + this.homeItemList + ", managementItemList=" + this.managementItemList + ", menuItemList=" + this.menuItemList + ", warning=" + this.warning + ')';
    }
}
