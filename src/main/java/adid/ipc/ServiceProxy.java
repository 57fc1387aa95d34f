/*
 * Wraps a remote binder and its descriptor so subclasses can build requests headed by the
 * descriptor token and send them, getting back a reply already checked for a remote exception.
 */
package adid.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy implements IInterface {

    private final IBinder remote;
    private final String descriptor;

    protected ServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * Always recycles params; the caller must read and recycle the returned reply, which is
     * recycled here only if a RuntimeException escapes.
     */
    protected final Parcel transactAndReadException(int type, Parcel params) throws RemoteException {
        Parcel result = Parcel.obtain();
        try {
            remote.transact(type, params, result, 0);
            result.readException();
        } catch (RuntimeException throwable) {
            result.recycle();
            throw throwable;
        } finally {
            params.recycle();
        }
        return result;
    }
}
