/*
 * Checked exception that carries a message; passing null as the message throws.
 */
package es.valrelor.club.data.exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class CheckAccessManagementException extends Exception {
    public CheckAccessManagementException(String str) {
        super(str);
        Intrinsics.checkNotNullParameter(str, "message");
    }
}
