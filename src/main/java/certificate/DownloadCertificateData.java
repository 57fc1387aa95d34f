/*
 * Holds a certificate's file name together with its file content string, and compares, hashes and
 * prints the pair field by field. The constructor rejects null for either value, so the methods
 * below never meet a null field.
 */
package certificate;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadCertificateData {

    private String filename;

    private final String file;

    public DownloadCertificateData(String filename, String file) {
        Intrinsics.checkNotNullParameter(filename, "filename");
        Intrinsics.checkNotNullParameter(file, "file");
        this.filename = filename;
        this.file = file;
    }

    public final String getFile() {
        return this.file;
    }

    public final String getFilename() {
        return this.filename;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DownloadCertificateData)) {
            return false;
        }
        DownloadCertificateData data = (DownloadCertificateData) obj;
        if (!Intrinsics.areEqual(this.filename, data.filename)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.file, data.file)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the two hashes as filename.hashCode() * 31 + file.hashCode(), using the same
        // fields as equals, so equal pairs always hash alike.
        return (this.filename.hashCode() * 31) + this.file.hashCode();
    }

    public String toString() {
        return "DownloadCertificateData(filename=" + this.filename + ", file=" + this.file + ')';
    }
}
