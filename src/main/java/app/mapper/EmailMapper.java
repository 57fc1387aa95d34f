/*
 * Maps email API responses into domain models in the same way as the address mappers: toEmailModel
 * turns a missing email into an empty string and missing actions into an empty list, and
 * toEmailListModel selects one entry for each of the particular, job, company and other email
 * types and maps it with that type.
 */
package app.mapper;

import kotlin.jvm.internal.Intrinsics;
import es.valrelor.club.data.api.response.email.EmailDataResponse;
import es.valrelor.club.data.api.response.email.EmailListResponse;
import es.valrelor.club.domain.model.ActionData;
import es.valrelor.club.domain.model.EmailDataModel;
import es.valrelor.club.domain.model.EmailListModel;
import es.valrelor.club.domain.model.TypeEmail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;

public final class EmailMapper {

    /**
     * The TypeEmail stored comes from the argument; the response's type field is not read in this
     * method.
     */
    public static final EmailDataModel toEmailModel(EmailDataResponse emailDataResponse, TypeEmail typeEmail) {
        Intrinsics.checkNotNullParameter(emailDataResponse, "<this>");
        Intrinsics.checkNotNullParameter(typeEmail, "typeEmail");
        String email = emailDataResponse.getEmail();
        if (email == null) {
            email = "";
        }
        String str = email;
        List<ActionData> actionList = toActionList(emailDataResponse.getActions());
        // Null actions become a new empty ArrayList, so EmailDataModel gets a non-null list either
        // way.
        if (actionList == null) {
            actionList = new ArrayList<>();
        }
        return new EmailDataModel(str, actionList, typeEmail);
    }

    public static final EmailListModel toEmailListModel(EmailListResponse emailListResponse) {
        Intrinsics.checkNotNullParameter(emailListResponse, "<this>");
        // Each of the four scans starts again at the head of getData() and stops at the first
        // entry whose type equals the wanted code, compared null-safely with Intrinsics.areEqual;
        // entries of a type after the first are ignored. A response missing any one type, say with
        // particular, job and company emails but no other, throws NoSuchElementException in the
        // last scan, and the models built so far are lost.
        Iterator it = emailListResponse.getData().iterator();
        while (true) {
            if (!it.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            Object obj = it.next();
            if (Intrinsics.areEqual(((EmailDataResponse) obj).getTypeEmail(), TypeEmail.PARTICULAR_EMAIL.getCode())) {
                EmailDataResponse emailDataResponse = (EmailDataResponse) obj;
                EmailDataModel emailDataModel = (emailDataResponse == null ? null : toEmailModel(emailDataResponse, TypeEmail.PARTICULAR_EMAIL));
                Iterator it2 = emailListResponse.getData().iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                    Object next = it2.next();
                    if (Intrinsics.areEqual(((EmailDataResponse) next).getTypeEmail(), TypeEmail.JOB_EMAIL.getCode())) {
                        EmailDataResponse emailDataResponse2 = (EmailDataResponse) next;
                        EmailDataModel emailDataModel2 = (emailDataResponse2 == null ? null : toEmailModel(emailDataResponse2, TypeEmail.JOB_EMAIL));
                        Iterator it3 = emailListResponse.getData().iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            Object next2 = it3.next();
                            if (Intrinsics.areEqual(((EmailDataResponse) next2).getTypeEmail(), TypeEmail.COMPANY_EMAIL.getCode())) {
                                EmailDataResponse emailDataResponse3 = (EmailDataResponse) next2;
                                EmailDataModel emailDataModel3 = (emailDataResponse3 == null ? null : toEmailModel(emailDataResponse3, TypeEmail.COMPANY_EMAIL));
                                Iterator it4 = emailListResponse.getData().iterator();
                                while (true) {
                                    if (!it4.hasNext()) {
                                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                    }
                                    Object next3 = it4.next();
                                    if (Intrinsics.areEqual(((EmailDataResponse) next3).getTypeEmail(), TypeEmail.OTHER_EMAIL.getCode())) {
                                        EmailDataResponse emailDataResponse4 = (EmailDataResponse) next3;
                                        // The EmailListModel receives the particular, job, company
                                        // and other models in that order.
                                        return new EmailListModel(emailDataModel, emailDataModel2, emailDataModel3, emailDataResponse4 != null ? toEmailModel(emailDataResponse4, TypeEmail.OTHER_EMAIL) : null);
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
     * Null input returns null for toEmailModel's fallback; otherwise each string goes through
     * ActionData.companion.fromValue in order, into a new mutable list of the same length.
     */
    private static final List<ActionData> toActionList(List<String> list) {
        if (list == null) {
            return null;
        }
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(ActionData.companion.fromValue((String) it.next()));
        }
        return CollectionsKt.toMutableList(arrayList);
    }
}
