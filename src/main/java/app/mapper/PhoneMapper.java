/*
 * Converts a phone-list response into a PhoneListModel holding one PhoneDataModel per TypePhone,
 * in the order particular landline, job landline, particular mobile, job mobile, fax, then OTHER1
 * to OTHER5. toPhoneListModel finds each type's entry by its type code and passes it, with the
 * matched TypePhone, to toPhoneDataModel. That method replaces null text with empty strings and
 * turns action codes into ActionData through toActionDataList. All methods are static and
 * stateless, so they can be called in any order.
 */
package app.mapper;

import es.valrelor.club.data.api.response.phone.PhoneDataResponse;
import es.valrelor.club.data.api.response.phone.PhoneListResponse;
import es.valrelor.club.domain.model.ActionData;
import es.valrelor.club.domain.model.PhoneDataModel;
import es.valrelor.club.domain.model.PhoneListModel;
import es.valrelor.club.domain.model.TypePhone;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneMapper {

    // Every phone type must be present in the response, otherwise NoSuchElementException is thrown.
    public static final PhoneListModel toPhoneListModel(PhoneListResponse response) {
        // The nested loops below scan this same list once per type, so the list must be non-null,
        // and so must each entry, because getTypePhone is called on every one.
        List<PhoneDataResponse> lPhone = response.getData();
        // There is one slot per TypePhone. Each slot is set only when its type is found, and the
        // constructor is reached only after all ten are set.
        PhoneDataModel phoneModelOne = null, phoneModelTwo = null;
        PhoneDataModel phoneModelThree = null, phoneModelFour = null;
        PhoneDataModel phoneModelFive = null, phoneModelSix = null;
        PhoneDataModel phoneModelSeven = null, phoneModelEight = null;
        PhoneDataModel phoneModelNine = null, phoneModelTen = null;
        // Each level stops at the first entry whose type code matches, then the next level rescans
        // the whole list from its start for the next type. The inner levels always return or
        // throw, so a later entry with an already-found code is never read. A list of ten distinct
        // types therefore costs up to ten full scans.
        for (PhoneDataResponse item : lPhone) {
            // Intrinsics.areEqual compares with equals and treats two nulls as equal.
            if (Intrinsics.areEqual(item.getTypePhone(), TypePhone.PARTICULAR_LANDLINE.getCode())) {
                phoneModelOne = item != null ? PhoneMapper.toPhoneDataModel(item, TypePhone.PARTICULAR_LANDLINE) : null;
                for (PhoneDataResponse item1 : lPhone) {
                    if (Intrinsics.areEqual(item1.getTypePhone(), TypePhone.JOB_LANDLINE.getCode())) {
                        phoneModelTwo = item1 != null ? PhoneMapper.toPhoneDataModel(item1, TypePhone.JOB_LANDLINE) : null;
                        for (PhoneDataResponse item2 : lPhone) {
                            if (Intrinsics.areEqual(item2.getTypePhone(), TypePhone.PARTICULAR_MOBILE.getCode())) {
                                phoneModelThree = item2 != null ? PhoneMapper.toPhoneDataModel(item2, TypePhone.PARTICULAR_MOBILE) : null;
                                for (PhoneDataResponse item3 : lPhone) {
                                    if (Intrinsics.areEqual(item3.getTypePhone(), TypePhone.JOB_MOBILE.getCode())) {
                                        phoneModelFour = item3 != null ? PhoneMapper.toPhoneDataModel(item3, TypePhone.JOB_MOBILE) : null;
                                        for (PhoneDataResponse item4 : lPhone) {
                                            if (Intrinsics.areEqual(item4.getTypePhone(), TypePhone.FAX.getCode())) {
                                                phoneModelFive = item4 != null ? PhoneMapper.toPhoneDataModel(item4, TypePhone.FAX) : null;
                                                for (PhoneDataResponse item5 : lPhone) {
                                                    if (Intrinsics.areEqual(item5.getTypePhone(), TypePhone.OTHER1.getCode())) {
                                                        phoneModelSix = item5 != null ? PhoneMapper.toPhoneDataModel(item5, TypePhone.OTHER1) : null;
                                                        for (PhoneDataResponse item6 : lPhone) {
                                                            if (Intrinsics.areEqual(item6.getTypePhone(), TypePhone.OTHER2.getCode())) {
                                                                phoneModelSeven = item6 != null ? PhoneMapper.toPhoneDataModel(item6, TypePhone.OTHER2) : null;
                                                                for (PhoneDataResponse item7 : lPhone) {
                                                                    if (Intrinsics.areEqual(item7.getTypePhone(), TypePhone.OTHER3.getCode())) {
                                                                        phoneModelEight = item7 != null ? PhoneMapper.toPhoneDataModel(item7, TypePhone.OTHER3) : null;
                                                                        for (PhoneDataResponse item8 : lPhone) {
                                                                            if (Intrinsics.areEqual(item8.getTypePhone(), TypePhone.OTHER4.getCode())) {
                                                                                phoneModelNine = item8 != null ? PhoneMapper.toPhoneDataModel(item8, TypePhone.OTHER4) : null;
                                                                                for (PhoneDataResponse item9 : lPhone) {
                                                                                    if (Intrinsics.areEqual(item9.getTypePhone(), TypePhone.OTHER5.getCode())) {
                                                                                        phoneModelTen = item9 != null ? PhoneMapper.toPhoneDataModel(item9, TypePhone.OTHER5) : null;
                                                                                        // This is reached only when OTHER5, the tenth type,
                                                                                        // is found. The arguments follow the search order,
                                                                                        // so reordering the levels also means reordering
                                                                                        // these slots.
                                                                                        return new PhoneListModel(phoneModelOne, phoneModelTwo, phoneModelThree, phoneModelFour, phoneModelFive, phoneModelSix, phoneModelSeven, phoneModelEight, phoneModelNine, phoneModelTen);
                                                                                    }
                                                                                }
                                                                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                                                            }
                                                                        }
                                                                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                                                    }
                                                                }
                                                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                                            }
                                                        }
                                                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                                    }
                                                }
                                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                            }
                                        }
                                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                    }
                                }
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                        }
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        // The outermost throw fires when no entry has the particular-landline code, which includes
        // an empty list. Each throw above closes one type's loop in the same way. For example, a
        // list holding every type except FAX finds the first four types, finishes the fax scan
        // without a match and throws from that level.
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    /**
     * typePhone comes from the caller rather than from the response, so the model carries the enum
     * the search matched instead of the raw code.
     */
    public static final PhoneDataModel toPhoneDataModel(PhoneDataResponse response, TypePhone typePhone) {
        // Null observations, phone and extension become empty strings, and null actions become an
        // empty list, so none of these fields is null in the model. When actions are present,
        // toActionDataList runs twice and builds a new list each time.
        return new PhoneDataModel(response.getObservations() != null ? response.getObservations() : "", response.getPhone() != null ? response.getPhone() : "", response.getExtension() != null ? response.getExtension() : "", toActionDataList(response.getActions()) != null ? toActionDataList(response.getActions()) : new ArrayList<ActionData>(), typePhone);
    }


    /**
     * Returns null for null input, which the caller replaces with an empty list. Otherwise each
     * code is mapped in order through ActionData.companion.fromValue and duplicates are kept, so
     * codes [a, a] give two ActionData.
     */
    private static final List<ActionData> toActionDataList(List<String> response) {
        List<String> codes = response;
        List<ActionData> list = null;
        if (codes != null) {
            // Because the input is a Collection, collectionSizeOrDefault returns its size and the
            // buffer is sized exactly; the 10 applies only to iterables that are not collections.
            Collection<ActionData> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(codes, 10));
            Iterator<String> iterator = codes.iterator();
            while (iterator.hasNext()) {
                String code = iterator.next();
                destination.add(ActionData.companion.fromValue(code));
            }
            list = CollectionsKt.toMutableList(destination);
        }
        return list;
    }
}
