/*
 * Lets a lifecycle owner observe a LiveData through a Kotlin function. observeWith wraps the
 * function in an Observer that forwards each emitted value, then registers it against the owner.
 * LiveData therefore delivers values only while that owner's lifecycle is active.
 */
package adapter.base;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class LiveDataExtensions {

    public static final <T, L extends LiveData<T>> void observeWith(
        @NonNull LifecycleOwner liveDataExtensions,
        @NonNull final L liveData,
        @NonNull Function1<? super T, Unit> body) {
        Intrinsics.checkNotNullParameter(liveDataExtensions, "<this>");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        Intrinsics.checkNotNullParameter(body, "body");
        // Each value reaches body through invokeBody, and the Unit it returns is discarded.
        Observer<T> observer = (object) -> {
            invokeBody(body, object);
        };
        liveData.observe(liveDataExtensions, observer);
    }

    private static void invokeBody(Function1 body, Object value) {
        Intrinsics.checkNotNullParameter(body, "$tmp0");
        body.invoke(value);
    }

}
