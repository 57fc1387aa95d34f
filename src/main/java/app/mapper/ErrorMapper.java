/*
 * Reduces three error response shapes to one EmailUpdateResult of error id and message;
 * DefaultResponse nests them under getError(), the other two carry them directly.
 */
package app.mapper;

import result.EmailUpdateResult;
import kotlin.jvm.internal.Intrinsics;
import es.valrelor.club.data.api.response.DefaultResponse;
import es.valrelor.club.data.api.response.DefaultResponseMinus;
import es.valrelor.club.data.api.response.ErrorResponse;

public final class ErrorMapper {

    public static final EmailUpdateResult toErrorModel(DefaultResponse defaultResponse) {
        Intrinsics.checkNotNullParameter(defaultResponse, "<this>");
        // getError() is called twice and must be non-null, or a NullPointerException is thrown
        // before any result is built.
        return new EmailUpdateResult(defaultResponse.getError().getIdError(), defaultResponse.getError().getMessage());
    }

    public static final EmailUpdateResult toMinusErrorModel(DefaultResponseMinus defaultResponseMinus) {
        Intrinsics.checkNotNullParameter(defaultResponseMinus, "<this>");
        return new EmailUpdateResult(defaultResponseMinus.getIdError(), defaultResponseMinus.getMessage());
    }

    public static final EmailUpdateResult toSimpleErrorModel(ErrorResponse errorResponse) {
        Intrinsics.checkNotNullParameter(errorResponse, "<this>");
        return new EmailUpdateResult(errorResponse.getIdError(), errorResponse.getMessage());
    }
}
