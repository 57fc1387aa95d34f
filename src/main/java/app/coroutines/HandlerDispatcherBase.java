/*
 * Abstract MainCoroutineDispatcher base for HandlerDispatcher; its public constructor ignores the
 * marker and delegates to the private no-argument one.
 */
package app.coroutines;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class HandlerDispatcherBase extends MainCoroutineDispatcher {
    private HandlerDispatcherBase() {
    }

    public HandlerDispatcherBase(DefaultConstructorMarker marker) {
        this();
    }
}
