/*
 * Wraps one Android Uri, which may be null, as an immutable value compared and hashed through that
 * Uri.
 */
package app.models;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class FileUriModel {
    private final Uri uri;

    public FileUriModel(Uri uri) {
        this.uri = uri;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileUriModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.uri, ((FileUriModel) obj).uri);
    }

    /**
     * A null Uri hashes to 0, matching equals, which treats two instances that both hold null as
     * equal.
     */
    public int hashCode() {
        Uri uri = this.uri;
        if (uri == null) {
            return 0;
        }
        return uri.hashCode();
    }

    public String toString() {
        return "FileUriModel(uri=" + this.uri + ')';
    }
}
