package adid.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * IPC implmentation of Advertising ID Service
 */
public final class AdIdServiceProxy extends ServiceProxy implements AdIdService {

    AdIdServiceProxy(IBinder remote) {
        // The descriptor must match the one the service checks, or every transaction is rejected.
        super(remote, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    /**
     * Retrieve user's advertising ID
     *
     * @return Advertising ID
     */
    @Override
    public final String getId() throws RemoteException {
        // Transaction code 1 is the ID request; the request carries only the interface token.
        Parcel response = transactAndReadException(1, obtainRequestParcel());
        String advertisingId = response.readString();
        // The reply must be read before it is recycled.
        response.recycle();
        return advertisingId;
    }

    /**
     * Check if Limit Ad Tracking is enabled
     *
     * @param limitAdTracking not sent; the request always carries {@code true}
     * @return Limit Ad Tracking value
     */
    @Override
    public final boolean isLimitAdTrackingEnabled(boolean limitAdTracking) throws RemoteException {
        Parcel request = obtainRequestParcel();
        // The argument is ignored and true is written in every case.
        ParcelUtils.writeBoolean(request, true);
        // Transaction code 2 is the Limit Ad Tracking query.
        Parcel response = transactAndReadException(2, request);
        boolean isLimitAdTrackingEnabled = ParcelUtils.readBoolean(response);
        response.recycle();
        return isLimitAdTrackingEnabled;
    }
}
