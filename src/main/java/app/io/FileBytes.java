package app.io;

import java.io.File;
import java.io.IOException;

import kotlin.io.FilesKt;

/**
 * Static entry points that hand file byte reads and writes to FilesKt.
 */
public final class FileBytes extends FileBase {

    public static void writeBytes(File $this$writeBytes, byte[] array) {
        FilesKt.writeBytes($this$writeBytes, array);
    }

    public static byte[] readBytes(File $this$readBytes) throws IOException {
        return FilesKt.readBytes($this$readBytes);
    }

}
