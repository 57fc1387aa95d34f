/*
 * Holds a single process-wide Koin application in static fields and allows it to be started only
 * once. startKoin builds a new application under this object's lock, registers it, then runs the
 * caller's declaration on it; get hands back the registered Koin or throws IllegalStateException
 * until registration has happened.
 */
package app.koin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.koin.core.error.KoinAppAlreadyStartedException;

public final class KoinHolder implements KoinService {
    public static final KoinHolder INSTANCE = new KoinHolder();
    private static KoinApplication koinApplication;

    private KoinHolder() {
    }

    @Override
    public Koin get() {
        Koin koin = INSTANCE.koinInstance;
        if (koin != null)
            return koin;

        throw new IllegalStateException("KoinApplication has not been started".toString());
    }

    /**
     * A second start throws KoinAppAlreadyStartedException before either field changes, so the
     * first application stays registered.
     */
    private final void register(KoinApplication koinApplication) throws KoinAppAlreadyStartedException {
        if (INSTANCE.koinInstance != null)
            throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
        this.koinApplication = koinApplication;
        this.koinInstance = koinApplication.getKoin();
    }

    private static Koin koinInstance;

    @Override
    public KoinApplication startKoin(Function1<? super KoinApplication, Unit> appDeclaration) throws KoinAppAlreadyStartedException {
        KoinApplication koinApplication;
        Intrinsics.checkNotNullParameter(appDeclaration, "appDeclaration");

        synchronized (this) {
            koinApplication = KoinApplication.Companion.init();
            // Registering before invoking the declaration makes the Koin instance available from
            // get while the declaration runs.
            INSTANCE.register(koinApplication);
            appDeclaration.invoke(koinApplication);
        }
        return koinApplication;
    }

    /**
     * Returns null until startKoin has registered an application.
     */
    public final KoinApplication getKoinApplication() {
        return koinApplication;
    }
}
