/*
 * Copies a stream into a .pkpass file under the app's external downloads directory and returns a
 * content URI for it from the FileProvider whose authority is the package name plus .provider.
 */
package repository;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileManager {
    private final Context context;

    public FileManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final Uri savePassFile(InputStream inputStream, String name) {
        Intrinsics.checkNotNullParameter(name, "fileName");

        try {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), Intrinsics.stringPlus(name, ".pkpass"));
            FileOutputStream fileOutputStream = null;

            try {
                byte[] bArr = new byte[4096];
                // A file that already has this name is truncated and overwritten by the output
                // stream.
                if (!file.exists()) {
                    file.createNewFile();
                }
                fileOutputStream = new FileOutputStream(file);
                while (true) {
                    // A null stream throws here, outside the IOException handlers, after the empty
                    // file has been created.
                    Intrinsics.checkNotNull(inputStream);
                    int read = inputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
                return FileProvider.getUriForFile(context, Intrinsics.stringPlus(context.getPackageName(), ".provider"), file);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Both streams are closed here on every path, so the caller's input stream is
                // spent afterwards; an IOException from a close, even after a successful copy,
                // reaches the outer handler and the method returns null.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
