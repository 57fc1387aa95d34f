package koin.android;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

import koin.ObjectExtensionsKt;
import koin.scopes.KoinScopes;

import org.koin.core.scope.Scope;

public final class ScopeExt {
    public static final Scope getKoinScope(final ComponentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Returns null when no scope exists under this activity's description key.
        Scope scope = KoinScopes.getKoin(activity).getScopeOrNull(ObjectExtensionsKt.describe(activity));
        return scope;
    }
}
