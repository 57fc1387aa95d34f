package app.koin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.KoinApplication;

import platform.PlatformTools;

public final class KoinBootstrap {
    /**
     * Starts Koin through the context PlatformTools supplies and returns the resulting
     * application.
     */
    public static final KoinApplication startKoin(Function1<? super KoinApplication,Unit> appDeclaration) {
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        return PlatformTools.INSTANCE.defaultContext().startKoin(appDeclaration);
    }
}
