package app.io;

import java.io.File;
import java.io.IOException;

/**
 * Static entry points that hand file byte reads and writes to FileAccess.
 */
public final class FileBytes extends FileBase {

    public static void writeBytes(File $this$writeBytes, byte[] array) {
        FileAccess.writeBytes($this$writeBytes, array);
    }

    public static byte[] readBytes(File $this$readBytes) throws IOException {
        return FileAccess.readBytes($this$readBytes);
    }

}
