/*
 * Describes one file inside a document request: a name plus its content, which Gson writes under
 * the key "file". Both parts are required and compared by value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BRFileRequest {

    @SerializedName("name")
    private final String name;

    @SerializedName("file")
    private final String fileBase64;

    /**
     * A null for either argument throws before assignment, which lets hashCode call hashCode on
     * both fields without guards.
     */
    public BRFileRequest(String name, String fileBase64) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(fileBase64, "fileBase64");
        this.name = name;
        this.fileBase64 = fileBase64;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BRFileRequest)) return false;
        BRFileRequest that = (BRFileRequest) other;
        if (!Intrinsics.areEqual(name, that.name)) return false;
        if (!Intrinsics.areEqual(fileBase64, that.fileBase64)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The name hash is multiplied by 31 before the content hash is added, so swapping the two
        // strings usually changes the result.
        int result = name.hashCode();
        result = 31 * result + fileBase64.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BRFileRequest(name=" + name + ", fileBase64=" + fileBase64 + ")";
    }

}
