/*
 * Maps the app configuration response into domain models. toConfigurationModel is the entry point:
 * it maps the force-update block, each maintenance screen (and, through toMaintenanceModel, each
 * of its days), the optional warning and three section menus, handing every element to the
 * single-object mappers below. Sections take three forms: home sections require a url, management
 * sections recurse into nested options, and menu sections are a flat copy. Every mapper rejects a
 * null receiver through Kotlin's parameter check.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;
import es.valrelor.club.data.api.response.configuration.ConfigurationResponse;
import es.valrelor.club.data.api.response.configuration.DayMaintenanceResponse;
import es.valrelor.club.data.api.response.configuration.ForceUpdateResponse;
import es.valrelor.club.data.api.response.configuration.ScreenMaintenanceResponse;
import es.valrelor.club.data.api.response.configuration.SectionResponse;
import es.valrelor.club.data.api.response.configuration.WarningMaintenanceResponse;
import es.valrelor.club.domain.model.ConfigurationModel;
import es.valrelor.club.domain.model.DayModel;
import es.valrelor.club.domain.model.ForceUpdateModel;
import es.valrelor.club.domain.model.MaintenanceModel;
import es.valrelor.club.domain.model.SectionHomeModel;
import es.valrelor.club.domain.model.SectionManagementModel;
import es.valrelor.club.domain.model.SectionMenuModel;
import es.valrelor.club.domain.model.WarningModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ConfigurationMapper {

    /**
     * Only warning is null-checked here; forceUpdate and the maintenance, home, management and
     * menu lists are used directly, so a null in any of them throws, and an exception from any
     * nested mapper aborts the whole configuration.
     */
    public static final ConfigurationModel toConfigurationModel(ConfigurationResponse configurationResponse) {
        Intrinsics.checkNotNullParameter(configurationResponse, "<this>");
        ForceUpdateModel forceUpdateModel = toForceUpdateModel(configurationResponse.getForceUpdate());
        List<ScreenMaintenanceResponse> maintenance = configurationResponse.getMaintenance();
        // Presized from the source list and filled in source order, so model index i always comes
        // from response index i.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(maintenance, 10));
        Iterator it = maintenance.iterator();
        while (it.hasNext()) {
            arrayList.add(toMaintenanceModel((ScreenMaintenanceResponse) it.next()));
        }
        // The maintenance list passes through toList, while the three section lists are handed over
        // as the ArrayLists built here.
        List maintenanceList = CollectionsKt.toList(arrayList);
        String newsAndroid = configurationResponse.getNewsAndroid();
        WarningMaintenanceResponse warning = configurationResponse.getWarning();
        // A missing warning becomes a null warningModel, not an empty model.
        WarningModel warningModel = warning == null ? null : toWarningModel(warning);
        List<SectionResponse> menuHome = configurationResponse.getMenuHome();
        ArrayList<SectionHomeModel> sectionHomeList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(menuHome, 10));
        Iterator it2 = menuHome.iterator();
        while (it2.hasNext()) {
            sectionHomeList.add(toSectionHomeModel((SectionResponse) it2.next()));
        }
        List<SectionResponse> menuManagement = configurationResponse.getMenuManagement();
        ArrayList<SectionManagementModel> sectionManagementList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(menuManagement, 10));
        Iterator it3 = menuManagement.iterator();
        while (it3.hasNext()) {
            sectionManagementList.add(toSectionManagementModel((SectionResponse) it3.next()));
        }
        List<SectionResponse> menuMenu = configurationResponse.getMenuMenu();
        ArrayList<SectionMenuModel> sectionMenuList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(menuMenu, 10));
        Iterator it4 = menuMenu.iterator();
        while (it4.hasNext()) {
            sectionMenuList.add(toSectionMenuModel((SectionResponse) it4.next()));
        }
        // Arguments follow the constructor's order, not the order they were computed: newsAndroid
        // and warning are read early but passed third and last.
        return new ConfigurationModel(forceUpdateModel, maintenanceList, newsAndroid, sectionHomeList, sectionManagementList, sectionMenuList, warningModel);
    }

    /**
     * Copies day, start, end, alertTitle and alertMessage in that order, with no defaulting of any
     * field.
     */
    public static final DayModel toDayModel(DayMaintenanceResponse dayMaintenanceResponse) {
        Intrinsics.checkNotNullParameter(dayMaintenanceResponse, "<this>");
        return new DayModel(dayMaintenanceResponse.getDay(), dayMaintenanceResponse.getStart(), dayMaintenanceResponse.getEnd(), dayMaintenanceResponse.getAlertTitle(), dayMaintenanceResponse.getAlertMessage());
    }

    /**
     * Copies version, message and urlAndroid unchanged.
     */
    public static final ForceUpdateModel toForceUpdateModel(ForceUpdateResponse forceUpdateResponse) {
        Intrinsics.checkNotNullParameter(forceUpdateResponse, "<this>");
        return new ForceUpdateModel(forceUpdateResponse.getVersion(), forceUpdateResponse.getMessage(), forceUpdateResponse.getUrlAndroid());
    }

    public static final MaintenanceModel toMaintenanceModel(ScreenMaintenanceResponse screenMaintenanceResponse) {
        Intrinsics.checkNotNullParameter(screenMaintenanceResponse, "<this>");
        String screen = screenMaintenanceResponse.getScreen();
        // Days keep their order and are wrapped with toList like the top-level maintenance list;
        // an empty days list gives an empty day list.
        List<DayMaintenanceResponse> days = screenMaintenanceResponse.getDays();
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(days, 10));
        Iterator it = days.iterator();
        while (it.hasNext()) {
            arrayList.add(toDayModel((DayMaintenanceResponse) it.next()));
        }
        return new MaintenanceModel(screen, CollectionsKt.toList(arrayList));
    }

    public static final WarningModel toWarningModel(WarningMaintenanceResponse warningMaintenanceResponse) {
        Intrinsics.checkNotNullParameter(warningMaintenanceResponse, "<this>");
        // Argument order is message, startDate, startHour, endDate, endHour; dates and hours stay
        // separate values.
        return new WarningModel(warningMaintenanceResponse.getMessage(), warningMaintenanceResponse.getStartDate(), warningMaintenanceResponse.getStartHour(), warningMaintenanceResponse.getEndDate(), warningMaintenanceResponse.getEndHour());
    }

    /**
     * url is passed to Intrinsics.checkNotNull before the home model is built. The menu and management mappers take
     * it unchecked.
     */
    public static final SectionHomeModel toSectionHomeModel(SectionResponse sectionResponse) {
        Intrinsics.checkNotNullParameter(sectionResponse, "<this>");
        int id = sectionResponse.getId();
        String title = sectionResponse.getTitle();
        String url = sectionResponse.getUrl();
        // Since toConfigurationModel maps home sections in a plain loop with no catch, one home
        // section with a null url makes the whole configuration mapping fail.
        Intrinsics.checkNotNull(url);
        return new SectionHomeModel(id, title, url);
    }

    /**
     * Recurses into options, so a nested response tree of any depth maps to a model tree of the
     * same shape; each level copies its url without a null check.
     */
    public static final SectionManagementModel toSectionManagementModel(SectionResponse sectionResponse) {
        Intrinsics.checkNotNullParameter(sectionResponse, "<this>");
        int id = sectionResponse.getId();
        String title = sectionResponse.getTitle();
        String url = sectionResponse.getUrl();
        List<SectionResponse> options = sectionResponse.getOptions();
        ArrayList<SectionManagementModel> optionList;
        // Null options stay null rather than becoming an empty list; e.g. a section whose options
        // are [A], where A has none, yields a one-element list whose entry has null options.
        if (options == null) {
            optionList = null;
        } else {
            optionList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(options, 10));
            Iterator it = options.iterator();
            while (it.hasNext()) {
                optionList.add(toSectionManagementModel((SectionResponse) it.next()));
            }
        }
        return new SectionManagementModel(id, title, url, optionList);
    }

    /**
     * Flat copy: any nested options in the response are not read here.
     */
    public static final SectionMenuModel toSectionMenuModel(SectionResponse sectionResponse) {
        Intrinsics.checkNotNullParameter(sectionResponse, "<this>");
        return new SectionMenuModel(sectionResponse.getId(), sectionResponse.getTitle(), sectionResponse.getUrl());
    }
}
