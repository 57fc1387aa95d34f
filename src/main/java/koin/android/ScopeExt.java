/*
 * Looks up the Koin scope tied to an activity by its scope id. It returns null rather than
 * creating a scope when none is open under that id.
 */
package koin.android;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.scope.Scope;

import static org.koin.android.ext.android.ComponentCallbackExtKt.getKoin;
import static org.koin.core.component.KoinScopeComponentKt.getScopeId;

public final class ScopeExt {
    public static final Scope getKoinScope(final ComponentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        Scope scope = getKoin(activity).getScopeOrNull(getScopeId(activity));
        return scope;
    }
}
