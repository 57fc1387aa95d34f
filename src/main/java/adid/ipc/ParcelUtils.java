package adid.ipc;

import android.os.Parcel;

/**
 * Booleans travel over Binder as an int: 1 for true, 0 for false.
 */
final class ParcelUtils {

    private ParcelUtils() {
    }

    static boolean readBoolean(Parcel parcel) {
        // Any non-zero int reads as true, not only 1.
        return parcel.readInt() != 0;
    }

    static void writeBoolean(Parcel parcel, boolean value) {
        // Writes exactly 1 or 0, the form readBoolean expects.
        parcel.writeInt(value ? 1 : 0);
    }
}
