/*
 * Binder interface whose getService sends a GetServiceRequest and receives the reply through
 * IGmsCallbacks, and may throw RemoteException.
 */
package app.gms.common;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.IGmsCallbacks;

public interface ServiceInterface extends IInterface {
    void getService(IGmsCallbacks callbacks, GetServiceRequest request) throws RemoteException;
}
