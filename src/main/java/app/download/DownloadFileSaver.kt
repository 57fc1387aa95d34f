/*
 * Copies a downloaded file into the shared Downloads collection and returns a content Uri for it,
 * or null when no Uri could be obtained. saveBase64 decodes text into bytes and hands them to
 * saveBytes. saveBytes writes them to the given file and calls saveToDownloads. On Android 10 and
 * later, saveToDownloads inserts a MediaStore row and writes the file's bytes to it. On older
 * versions it asks the FileProvider for a Uri under the public Downloads directory. In both
 * branches the file is then streamed to the resulting Uri in 1024-byte chunks.
 */
package app.download;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

object DownloadFileSaver {

    /**
     * Resolved once, when the object is first used, and read only in the pre-Android-10 branch.
     */
    private val downloadsDir: File =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    @JvmStatic
    fun saveToDownloads(
        context: Context,
        downloadedFile: File,
        name: String,
        type: String
    ): Uri? {
        val contentResolver: ContentResolver = context.contentResolver
        // Android 10+ goes through MediaStore, older versions through the app's FileProvider
        val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                put(MediaStore.MediaColumns.MIME_TYPE, type)
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                // File.length() gives 0 for a missing file, so the row then records size 0.
                put(MediaStore.MediaColumns.SIZE, downloadedFile.length())
            }
            // insert returns null when the row cannot be created, which leaves uri null and ends
            // in the final return null.
            contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)
                ?.also { mediaUri ->
                    val outputStream = context.contentResolver.openOutputStream(mediaUri)
                    outputStream?.write(downloadedFile.readBytes())
                    outputStream?.close()
                }
        } else {
            // getUriForFile throws IllegalArgumentException if the provider's configured paths do
            // not cover the Downloads directory.
            FileProvider.getUriForFile(
                context, "es.valrelor.clubonce.es.once.club.provider",
                File(DownloadFileSaver.downloadsDir, name)
            )
        }
        uri?.let {
            // The input is read to the end even when no output stream could be opened
            return contentResolver.openOutputStream(it).use { fileOut ->
                val buffer = ByteArray(1024)
                var len: Int

                val bufferedInputStream = BufferedInputStream(FileInputStream(downloadedFile.absoluteFile))
                // Each pass stores the count read in len, and a read of -1 ends the loop.
                while (bufferedInputStream.read(buffer, 0, buffer.size).also { len = it } != -1) {
                    fileOut?.write(buffer, 0, len)
                }
                fileOut?.flush()
                bufferedInputStream.close()
                // This is the value of the use block, so the method returns the same Uri it wrote
                // to.
                uri
            }
        }
        // Reached only when uri is null.
        return null
    }

    @JvmStatic
    fun saveBytes(
        fileName: String,
        data: ByteArray,
        context: Context,
        file: File,
        type: String
    ): Uri? {
        // writeBytes replaces any existing content, so the file holds exactly data before it is
        // copied.
        file.writeBytes(data)
        return saveToDownloads(context = context, file, name = fileName, type = type)
    }

    @JvmStatic
    fun saveBase64(
        fileName: String,
        data: String,
        context: Context,
        file: File,
        type: String
    ): Uri? {
        // Flag 0 is Base64.DEFAULT, and decode throws IllegalArgumentException on malformed input.
        val pdfAsBytes = Base64.decode(data.toByteArray(charset("UTF-8")), 0)
        return saveBytes(fileName, pdfAsBytes, context, file, type)
    }
}
