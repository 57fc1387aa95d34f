/*
 * Lists the edit actions, each tied to a string code. The companion maps a code back to its
 * constant by searching the constants in declaration order for an exact string match.
 */
package es.valrelor.club.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.NoSuchElementException;

public enum ActionData {
    REQUEST(""),
    CREATE("0"),
    UPDATE("1"),
    DELETE("2"),
    UNDEFINED("-1");

    public static final Companion companion = new Companion(null);
    private final String code;

    ActionData(String str) {
        this.code = str;
    }

    public final String getCode() {
        return this.code;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * For example, fromValue("1") returns UPDATE. A code that matches no constant, such as
         * "5", throws NoSuchElementException instead of returning UNDEFINED; UNDEFINED is returned
         * only for "-1".
         */
        public final ActionData fromValue(String str) {
            Intrinsics.checkNotNullParameter(str, "value");
            ActionData[] values = ActionData.values();
            for (ActionData actionData : values) {
                if (Intrinsics.areEqual(actionData.getCode(), str)) {
                    return actionData;
                }
            }
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }
    }
}
