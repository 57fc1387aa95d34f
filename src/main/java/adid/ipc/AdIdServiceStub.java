package adid.ipc;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Stub of Advertising ID Api
 */
public abstract class AdIdServiceStub extends ServiceStub implements AdIdService {
    /**
     * Convert binder to Advertising ID Service
     *
     * @param binder Binder
     * @return Advertising ID service interface
     */
    public static AdIdService asInterface(IBinder binder) {
        // A null binder gives null, not a proxy, so callers must check the result.
        if (binder == null) {
            return null;
        }

        // A local object that already implements the interface is used directly, skipping
        // parceling. Any other binder gets wrapped in a proxy.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (localInterface instanceof AdIdService) {
            return (AdIdService) localInterface;
        }
        return new AdIdServiceProxy(binder);
    }
}
