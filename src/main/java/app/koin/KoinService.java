/*
 * Contract for starting a Koin application from a declaration function and later fetching its Koin
 * instance; starting may throw KoinAppAlreadyStartedException.
 */
package app.koin;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.core.KoinApplication;
import org.koin.core.error.KoinAppAlreadyStartedException;

public interface KoinService {
    org.koin.core.Koin get();

    org.koin.core.KoinApplication startKoin(Function1<? super KoinApplication, Unit> appDeclaration) throws KoinAppAlreadyStartedException;
}
