/*
 * Checked exception that carries a message, which must not be null.
 */
package es.valrelor.club.data.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends Exception {
    public ApiException(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
