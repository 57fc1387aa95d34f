/*
 * Carries a document submission as JSON for Gson: a procedure id, a type, and a list of
 * BRFileRequest entries, each holding a file name and content. Instances are immutable, and
 * equality, hashing and text form all come from the three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BRDocumentRequest {

    @SerializedName("solicitud")
    private final String idProcedure;

    @SerializedName("tramite")
    private final String typeBR;

    @SerializedName("files")
    private final List<BRFileRequest> files;

    /**
     * Each argument must be non-null, and a null one throws, naming the parameter, before any
     * field is set. The list is stored as given and not copied, so later changes the caller makes
     * to it show through here.
     */
    public BRDocumentRequest(String idProcedure, String typeBR, List<BRFileRequest> files) {
        Intrinsics.checkNotNullParameter(idProcedure, "idProcedure");
        Intrinsics.checkNotNullParameter(typeBR, "typeBR");
        Intrinsics.checkNotNullParameter(files, "files");
        this.idProcedure = idProcedure;
        this.typeBR = typeBR;
        this.files = files;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BRDocumentRequest)) return false;
        BRDocumentRequest that = (BRDocumentRequest) other;
        if (!Intrinsics.areEqual(idProcedure, that.idProcedure)) return false;
        if (!Intrinsics.areEqual(typeBR, that.typeBR)) return false;
        if (!Intrinsics.areEqual(files, that.files)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // No null guard is needed because the constructor rejects nulls. Equal lists give equal
        // hashes, since a list's hash depends on its elements in order.
        int result = idProcedure.hashCode();
        result = 31 * result + typeBR.hashCode();
        result = 31 * result + files.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BRDocumentRequest(idProcedure=" + idProcedure + ", typeBR=" + typeBR + ", files=" + files + ")";
    }

}
