/*
 * Carries three strings (version, message, url) as a serializable value, with equality, hashing
 * and text form over all of them. The three-argument constructor requires non-null values. The
 * masked constructor first replaces each argument whose bit is set with an empty string, then
 * delegates to it. The no-argument constructor takes that path with mask 7, so every field becomes
 * empty.
 */
package es.valrelor.club.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class ForceUpdateModel implements Serializable {

    private final String version;
    private final String message;
    private final String url;

    public ForceUpdateModel(String version, String message, String url) {
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(url, "url");
        this.version = version;
        this.message = message;
        this.url = url;
    }

    public ForceUpdateModel() {
        // Mask 7 is binary 111 and sets bits 1, 2 and 4, so all three null arguments become empty
        // strings before the null checks run. The null marker only selects this constructor's
        // signature.
        this(null, null, null,7, null);
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getUrl() {
        return this.url;
    }

    public final String getVersion() {
        return this.version;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ForceUpdateModel)) {
            return false;
        }
        ForceUpdateModel forceUpdateModel = ((ForceUpdateModel) o);
        if (!Intrinsics.areEqual(version, (forceUpdateModel).version)) {
            return false;
        }
        if (!Intrinsics.areEqual(message, (forceUpdateModel).message)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, (forceUpdateModel).url)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = version.hashCode();
        result = 31 * result + message.hashCode();
        result = 31 * result + url.hashCode();
        return result;
    }

    public String toString() {
        return "ForceUpdateModel(version=" + version + ", message=" + message + ", url=" + url + ")";
    }

    // Each bit set in the mask replaces the matching argument with an empty string.
    public ForceUpdateModel(String version, String message, String url, int  mask, DefaultConstructorMarker  marker) {
        // Arguments whose bit is clear pass through unchanged, so a clear bit with a null argument
        // still reaches the null check and throws. For example, mask 5 empties version and url but
        // keeps message.
        this((mask & 1) != 0 ? "" : version,
                (mask & 2) != 0 ? "" : message,
                (mask & 4) != 0 ? "" : url);
    }

}
