package es.valrelor.club.presentation.common;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

/**
 * Base for one-shot UI events; sticky events are handed out at most once through consume(),
 * non-sticky ones every time.
 */
abstract public class AppEvent implements Serializable {
    private final boolean sticky;
    private boolean consumed;

    public AppEvent(boolean sticky) {
        this.sticky = sticky;
    }

    public AppEvent(boolean sticky, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 0 of the mask set forces sticky to true whatever value was passed.
        this((mask & 1) != 0 ? true : sticky);
    }

    /**
     * Returns this event, or null if it is single-use and has already been handed out once.
     */
    public final AppEvent consume() {
        // Non-sticky events never record consumption, so repeated calls keep returning the same
        // instance.
        if (!this.sticky) {
            return this;
        }
        if (this.consumed) {
            return null;
        }
        // Marked before returning so a second call on the same instance yields null.
        this.consumed = true;
        return this;
    }
}
