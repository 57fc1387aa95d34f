package adid.ipc;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Advertising ID calls made over Binder; each can fail with RemoteException.
 */
public interface AdIdService extends IInterface {
    /**
     * Retrieve user's advertising ID
     *
     * @return Advertising ID
     */
    String getId() throws RemoteException;

    /**
     * Check if Limit Ad Tracking is enabled
     *
     * @param limitAdTracking request flag
     * @return Limit Ad Tracking value
     */
    boolean isLimitAdTrackingEnabled(boolean limitAdTracking) throws RemoteException;
}
