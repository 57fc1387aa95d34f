/*
 * Turns address API responses into domain models. toDirectionModel replaces every missing string
 * field with an empty string and missing actions with an empty list, tagging the result with the
 * TypeDirection the caller passes. toDirectionListModel picks one entry per type, habitual,
 * fiscal, institutional and presencial, by scanning the data list once per type, and maps each
 * through toDirectionModel. toActionList converts action strings through ActionData's companion.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;
import es.valrelor.club.data.api.response.direction.DirectionDataResponse;
import es.valrelor.club.data.api.response.direction.DirectionsListResponse;
import es.valrelor.club.domain.model.ActionData;
import es.valrelor.club.domain.model.DirectionDataModel;
import es.valrelor.club.domain.model.DirectionListModel;
import es.valrelor.club.domain.model.TypeDirection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

public final class DirectionMapper {

    /**
     * The type stored in the model is the typeDirection argument; the response's own type field is
     * not consulted here.
     */
    public static final DirectionDataModel toDirectionModel(DirectionDataResponse directionDataResponse, TypeDirection typeDirection) {
        Intrinsics.checkNotNullParameter(directionDataResponse, "<this>");
        Intrinsics.checkNotNullParameter(typeDirection, "typeDirection");
        // All ten string fields follow one rule, null becomes an empty string, so a response with
        // only nameStreet set maps to that street plus nine empty strings.
        String nameStreet = directionDataResponse.getNameStreet();
        if (nameStreet == null) {
            nameStreet = "";
        }
        String str2 = nameStreet;
        String numberStreet = directionDataResponse.getNumberStreet();
        if (numberStreet == null) {
            numberStreet = "";
        }
        String str3 = numberStreet;
        String floor = directionDataResponse.getFloor();
        if (floor == null) {
            floor = "";
        }
        String str4 = floor;
        String portal = directionDataResponse.getPortal();
        if (portal == null) {
            portal = "";
        }
        String str5 = portal;
        String province = directionDataResponse.getProvince();
        if (province == null) {
            province = "";
        }
        String str6 = province;
        String postalCode = directionDataResponse.getPostalCode();
        if (postalCode == null) {
            postalCode = "";
        }
        String str7 = postalCode;
        String country = directionDataResponse.getCountry();
        if (country == null) {
            country = "";
        }
        String str8 = country;
        String population = directionDataResponse.getPopulation();
        if (population == null) {
            population = "";
        }
        String str9 = population;
        String typeStreet = directionDataResponse.getTypeStreet();
        if (typeStreet == null) {
            typeStreet = "";
        }
        String str10 = typeStreet;
        String stair = directionDataResponse.getStair();
        if (stair == null) {
            stair = "";
        }
        String str11 = stair;
        List<ActionData> actionList = toActionList(directionDataResponse.getActions());
        // toActionList returns null only for a missing actions list; this fallback keeps the
        // model's action list non-null.
        if (actionList == null) {
            actionList = new ArrayList<>();
        }
        return new DirectionDataModel(str2, str3, str4, str5, str6, str7, str8, str9, str10, str11, actionList, typeDirection);
    }

    public static final DirectionListModel toDirectionListModel(DirectionsListResponse directionsListResponse) {
        Intrinsics.checkNotNullParameter(directionsListResponse, "<this>");
        // Four scans, one per type, each restarting at the head of getData() and taking the first
        // entry whose type field equals that type's code; with n entries they read at most 4n
        // elements. Intrinsics.areEqual is null-safe, so an entry with a null type just fails to
        // match, and later duplicates are ignored. If any type has no entry the method throws
        // NoSuchElementException, discarding models already built. Example: data ordered [fiscal,
        // habitual, presencial, institutional] maps fine, while data holding only habitual and
        // fiscal throws during the third scan.
        Iterator it = directionsListResponse.getData().iterator();
        while (true) {
            if (!it.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            Object obj = it.next();
            if (Intrinsics.areEqual(((DirectionDataResponse) obj).getTypeDirection(), TypeDirection.HABITUAL.getCode())) {
                DirectionDataResponse directionDataResponse = (DirectionDataResponse) obj;
                DirectionDataModel directionDataModel = (directionDataResponse == null ? null : toDirectionModel(directionDataResponse, TypeDirection.HABITUAL));
                Iterator it2 = directionsListResponse.getData().iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = it2.next();
                    if (Intrinsics.areEqual(((DirectionDataResponse) next).getTypeDirection(), TypeDirection.FISCAL.getCode())) {
                        DirectionDataResponse directionDataResponse2 = (DirectionDataResponse) next;
                        DirectionDataModel directionDataModel2 = (directionDataResponse2 == null ? null : toDirectionModel(directionDataResponse2, TypeDirection.FISCAL));
                        Iterator it3 = directionsListResponse.getData().iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            Object next2 = it3.next();
                            if (Intrinsics.areEqual(((DirectionDataResponse) next2).getTypeDirection(), TypeDirection.INSTITUTIONAL.getCode())) {
                                DirectionDataResponse directionDataResponse3 = (DirectionDataResponse) next2;
                                DirectionDataModel directionDataModel3 = (directionDataResponse3 == null ? null : toDirectionModel(directionDataResponse3, TypeDirection.INSTITUTIONAL));
                                Iterator it4 = directionsListResponse.getData().iterator();
                                while (true) {
                                    if (!it4.hasNext()) {
                                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                    }
                                    Object next3 = it4.next();
                                    if (Intrinsics.areEqual(((DirectionDataResponse) next3).getTypeDirection(), TypeDirection.PRESENCIAL.getCode())) {
                                        DirectionDataResponse directionDataResponse4 = (DirectionDataResponse) next3;
                                        // The fourth model is built inline, and the result holds
                                        // the habitual, fiscal, institutional and presencial
                                        // models in that order.
                                        return new DirectionListModel(directionDataModel, directionDataModel2, directionDataModel3, directionDataResponse4 != null ? toDirectionModel(directionDataResponse4, TypeDirection.PRESENCIAL) : null);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Null input returns null, which the caller replaces with an empty list. Each string is
     * converted with ActionData.companion.fromValue.
     */
    private static final List<ActionData> toActionList(List<String> list) {
        if (list == null) {
            return null;
        }
        // Presized from the input and filled in order, so the i-th string yields the i-th action.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(ActionData.companion.fromValue((String) it.next()));
        }
        // toMutableList returns a mutable list, so callers may add actions to the result.
        return CollectionsKt.toMutableList(arrayList);
    }
}
