package adid.ipc;

import android.os.Binder;

/**
 * Service side of a Binder interface.
 */
public class ServiceStub extends Binder {
}
