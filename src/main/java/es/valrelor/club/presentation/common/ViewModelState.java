/*
 * Closed family of screen states a view model can emit: progress shown or hidden, a
 * session-expired or API error, a message resource, loaded data, and a navigation target. Every
 * state is an AppEvent built with the sticky flag forced on, so its consume() returns the instance
 * once and null after that. The states that carry data compare by their fields, so two separately
 * built states with the same content are equal, while the two progress states keep identity
 * equality.
 */
package es.valrelor.club.presentation.common;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewModelState<T> extends AppEvent {
    /**
     * Mask 1 has its low bit set, so AppEvent forces sticky to true whatever the false argument
     * says, which makes every state single-use under consume().
     */
    private ViewModelState() {
        super(false, 1, null);
    }

    /**
     * Public route for the nested subclasses; the marker argument is ignored, so they pass null.
     */
    public ViewModelState(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Neither this class nor InProgress carries data or overrides equals, so an instance is only
     * equal to itself.
     */
    public static final class HideProgress<T> extends ViewModelState<T> {
    }

    public static final class InProgress<T> extends ViewModelState<T> {
    }

    public static final class SessionExpiredError<T> extends ViewModelState<T> {
        private final String message;

        public SessionExpiredError(String message) {
            super(null);
            // A null message throws here after super() has run, so no state is returned for it.
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SessionExpiredError)) {
                return false;
            }
            return Intrinsics.areEqual(this.message, ((SessionExpiredError) obj).message);
        }

        public int hashCode() {
            return this.message.hashCode();
        }

        public String toString() {
            return "SessionExpiredError(message=" + this.message + ')';
        }
    }

    public static final class ApiError<T> extends ViewModelState<T> {
        private final boolean finishActivity;
        private final String message;

        public ApiError(String message, boolean finishActivity) {
            super(null);
            Intrinsics.checkNotNullParameter(message, "message");
            this.message = message;
            this.finishActivity = finishActivity;
        }

        public final boolean getFinishActivity() {
            return this.finishActivity;
        }

        public final String getMessage() {
            return this.message;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ApiError)) {
                return false;
            }
            ApiError apiError = (ApiError) obj;
            // Both fields must match, so two errors with the same text but a different
            // finishActivity are unequal.
            return Intrinsics.areEqual(this.message, apiError.message) && this.finishActivity == apiError.finishActivity;
        }

        public int hashCode() {
            // For example, a message whose hashCode is 10 with finishActivity true gives 10 * 31 +
            // 1 = 311.
            int hashCode = this.message.hashCode() * 31;
            return hashCode + (this.finishActivity ? 1 : 0);
        }

        public String toString() {
            return "ApiError(message=" + this.message + ", finishActivity=" + this.finishActivity + ')';
        }
    }

    public static final class Message<T> extends ViewModelState<T> {
        private final boolean finishActivity;
        private final int idMessage;

        public Message(int idMessage, boolean finishActivity) {
            super(null);
            this.idMessage = idMessage;
            this.finishActivity = finishActivity;
        }

        public final boolean getFinishActivity() {
            return this.finishActivity;
        }

        public final int getIdMessage() {
            return this.idMessage;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Message)) {
                return false;
            }
            Message message = (Message) obj;
            return this.idMessage == message.idMessage && this.finishActivity == message.finishActivity;
        }

        public int hashCode() {
            // For example, idMessage 5 hashes to 5 * 31 + 1 = 156 with finishActivity true and to
            // 155 with false.
            int i = this.idMessage * 31;
            return i + (this.finishActivity ? 1 : 0);
        }

        public String toString() {
            return "Message(idMessage=" + this.idMessage + ", finishActivity=" + this.finishActivity + ')';
        }
    }

    public static final class Loaded<T> extends ViewModelState<T> {
        /**
         * May be null: the constructor does no check, and both equals and hashCode accept it.
         */
        private final T value;

        public Loaded(T value) {
            super(null);
            this.value = value;
        }

        public final T getValue() {
            return this.value;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loaded)) {
                return false;
            }
            return Intrinsics.areEqual(this.value, ((Loaded) obj).value);
        }

        public int hashCode() {
            T value = this.value;
            // A null value hashes to 0, matching equals, under which two Loaded states holding
            // null are equal.
            return value == null ? 0 : value.hashCode();
        }

        public String toString() {
            return "Loaded(value=" + this.value + ')';
        }
    }

    /**
     * Declared on the raw ViewModelState type, so unlike its siblings it takes no type parameter.
     */
    public static final class Navigate extends ViewModelState {
        private Bundle bundle;
        private int navResId;

        protected Navigate() {
            super(null);
        }

        public final Bundle getBundle() {
            return this.bundle;
        }

        public final int getNavResId() {
            return this.navResId;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Navigate)) {
                return false;
            }
            Navigate navigate = (Navigate) obj;
            // Bundle does not override equals, so two bundles only match here when they are the
            // same instance or both null.
            return this.navResId == navigate.navResId && Intrinsics.areEqual(this.bundle, navigate.bundle);
        }

        public int hashCode() {
            int i = this.navResId * 31;
            Bundle bundle = this.bundle;
            // A null bundle adds 0, so navResId 7 with no bundle hashes to 7 * 31 = 217.
            return i + (bundle == null ? 0 : bundle.hashCode());
        }

        public String toString() {
            return "Navigate(navResId=" + this.navResId + ", bundle=" + this.bundle + ')';
        }
    }
}
