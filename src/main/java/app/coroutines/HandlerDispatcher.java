/*
 * Each dispatcher is paired with an immediate twin on the same Handler. A regular instance builds
 * its twin, while an immediate instance points to itself, so the chain stops after one level.
 * dispatch always posts to the handler, and equality and hashing depend only on the handler's
 * identity, so a dispatcher and its twin compare equal.
 */
package app.coroutines;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;

/**
 * Runs coroutines by posting them to a {@link Handler}.
 * The immediate variant skips posting when already on the handler's looper.
 */
public final class HandlerDispatcher extends HandlerDispatcherBase {

    private final Handler handler;
    private final String name;
    private final boolean immediate;
    private volatile HandlerDispatcher _immediate;

    private HandlerDispatcher(Handler handler, String name, boolean immediate) {
        super(null);
        this.handler = handler;
        this.name = name;
        this.immediate = immediate;
        // An immediate instance is its own twin; a regular one creates exactly one immediate
        // instance, whose constructor skips creation because _immediate is already set.
        _immediate = immediate ? this : null;

        HandlerDispatcher immediateDispatcher = _immediate;
        if (immediateDispatcher == null) {
            immediateDispatcher = new HandlerDispatcher(handler, name, true);
            _immediate = immediateDispatcher;
        }

        this.immediateDispatcher = immediateDispatcher;
    }

    public HandlerDispatcher(Handler handler, String name) {
        this(handler, name, false);
    }

    public HandlerDispatcher(Handler handler, String name, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask means name was omitted and becomes null, which toString then replaces with
        // the handler's text.
        this(handler, (mask & 2) != 0 ? null : name);
    }

    private final HandlerDispatcher immediateDispatcher;

    @Override
    public HandlerDispatcher getImmediate() {
        return immediateDispatcher;
    }

    @Override
    public boolean equals(Object other) {
        // Both members of a pair share the handler, so they are equal and hash alike.
        return other instanceof HandlerDispatcher && ((HandlerDispatcher)other).handler == this.handler;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.handler);
    }

    @Override
    public String toString() {
        // A non-null result from toStringInternalImpl wins; otherwise the name, or the handler's
        // text, is used, e.g. name "Main" on an immediate dispatcher gives "Main.immediate".
        String result = toStringInternalImpl();
        if (result == null) {
            result = name;
            if (result == null) result = handler.toString();
            if (immediate) {
                result = result + ".immediate";
            }
        }

        return result;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        handler.post(block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        // A regular dispatcher always needs dispatch; an immediate one runs the block in place
        // only when the current thread's Looper is the handler's Looper.
        return !this.immediate || !Intrinsics.areEqual(Looper.myLooper(), this.handler.getLooper());
    }
}
