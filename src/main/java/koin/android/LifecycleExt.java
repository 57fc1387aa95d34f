/*
 * Answers whether a LifecycleOwner has reached CREATED. isCreated delegates to a private check
 * that returns true for CREATED, STARTED or RESUMED, and false for INITIALIZED or DESTROYED.
 */
package koin.android;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class LifecycleExt {
    public static final boolean isCreated(final LifecycleOwner owner) {
        return isAtLeastCreated(owner);
    }

    private static final boolean isAtLeastCreated(final LifecycleOwner owner) {
        final Lifecycle.State state = owner.getLifecycle().getCurrentState();
        Intrinsics.checkNotNullExpressionValue(state, "lifecycle.currentState");
        return state.isAtLeast(Lifecycle.State.CREATED);
    }
}
