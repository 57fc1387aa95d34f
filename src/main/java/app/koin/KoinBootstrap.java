package app.koin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.KoinApplication;
import org.koin.mp.KoinPlatformTools;

public final class KoinBootstrap {
    /**
     * Starts Koin through the context KoinPlatformTools supplies and returns the resulting
     * application.
     */
    public static final KoinApplication startKoin(Function1<? super KoinApplication,Unit> appDeclaration) {
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");
        return KoinPlatformTools.INSTANCE.defaultContext().startKoin(appDeclaration);
    }
}
