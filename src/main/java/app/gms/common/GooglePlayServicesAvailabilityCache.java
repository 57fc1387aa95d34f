package app.gms.common;

import android.content.Context;
import android.util.SparseIntArray;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Caches availability status per required version number. Statuses come from the wrapped
 * GoogleApiAvailabilityLight and are reused until clearCache is called.
 */
public class GooglePlayServicesAvailabilityCache {
    private final SparseIntArray cache = new SparseIntArray();
    private GoogleApiAvailabilityLight googleApiAvailability;

    public GooglePlayServicesAvailabilityCache(GoogleApiAvailabilityLight googleApiAvailability) {
        Preconditions.checkNotNull(googleApiAvailability);
        this.googleApiAvailability = googleApiAvailability;
    }

    public void clearCache() {
        cache.clear();
    }

    public int getAvailabilityStatus(Context context, Api.Client client) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(client);
        if (!client.requiresGooglePlayServices()) {
            // Clients that need no Play services are reported as status 0 without any lookup or caching.
            return 0;
        } else {
            int version = client.getMinApkVersion();
            // -1 marks an absent entry, so a real status of -1 could never be served from the
            // cache.
            int cachedValue = cache.get(version, -1);
            if (cachedValue != -1) {
                return cachedValue;
            } else {
                int i = 0;

                // A higher cached version with status 0 means this version is available too.
                while (true) {
                    int size = cache.size();
                    if (i >= size) {
                        cachedValue = -1;
                        break;
                    }

                    int keyAt = cache.keyAt(i);
                    if (keyAt > version && cache.get(keyAt) == 0) {
                        cachedValue = 0;
                        break;
                    }

                    ++i;
                }

                if (cachedValue == -1) {
                    cachedValue = this.googleApiAvailability.isGooglePlayServicesAvailable(context, version);
                }

                // The result is stored even when it was inferred from a higher version, so later
                // calls for this version skip the scan.
                cache.put(version, cachedValue);
                return cachedValue;
            }
        }
    }
}
