/*
 * Copies a content or file URI into a temporary file and works out extensions and MIME types for
 * URIs and files. uriCopyToFile asks getFileExtension for a suffix, streams the URI's bytes into a
 * temp file in TempFileUtils' copied directory, and returns the file, or null on any failure. The
 * extension and MIME lookups branch on the URI scheme. Content URIs ask the ContentResolver for
 * their type, file URIs derive it from the extension in the URI text, and every other scheme
 * yields null.
 */
package to.valreza.android.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.net.toUri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Locale
import to.valreza.android.model.AudioFileMimeType

fun Uri.uriCopyToFile(context: Context, prefix: String): File? {
    var inStream: InputStream? = null
    var outStream: FileOutputStream? = null
    // Set only once the temp file exists, so the catch block deletes a partial copy but has
    // nothing to remove if opening the input stream failed.
    var finalFile: File? = null
    return try {
        val fileExtension = this.getFileExtension(context)
        inStream =
            context.contentResolver.openInputStream(this) ?: throw IOException("invalid inputStream")
        // An extension such as "mp3" becomes the suffix ".mp3"; a null extension passes a null
        // suffix, for which createTempFile uses ".tmp".
        val tempFile = File.createTempFile(prefix, fileExtension?.let { ".$it" }, TempFileUtils.getInstance().getCopiedDir())
        finalFile = tempFile
        outStream = tempFile.outputStream()
        inStream.copyTo(outStream)
        Log.info(this.getTag(), "uriCopyToFile success, ${tempFile.path}")
        tempFile
    } catch (e: Exception) {
        finalFile?.delete()
        Log.errorWithThrowable(this.getTag(), "uriCopyToFile failed", e)
        null
    } finally {
        // Runs on both success and failure, so neither stream stays open, whichever step threw.
        inStream?.close()
        outStream?.close()
    }
}

fun Uri.getFileExtension(context: Context): String? {
    return when (this.scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            try {
                val contentType = context.contentResolver.getType(this)
                val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(contentType)
                if (extension != null) {
                    extension
                } else {
                    // Used only when MimeTypeMap has no extension for the content type.
                    getExtensionForAudioType(contentType)
                }
            } catch (e: Exception) {
                Log.errorWithThrowable(this.getTag(), "getFileExtension failed, uri: $this", e)
                null
            }
        }
        ContentResolver.SCHEME_FILE -> {
            MimeTypeMap.getFileExtensionFromUrl(this.toString()).lowercase(Locale.US)
        }
        else -> null
    }
}

fun Uri.getUriMimeType(context: Context): String? {
    return when (this.scheme) {
        ContentResolver.SCHEME_CONTENT -> {
            try {
                context.contentResolver.getType(this)
            } catch (e: Exception) {
                Log.errorWithThrowable(this.getTag(), "getMimeType failed, uri: $this", e)
                null
            }
        }
        ContentResolver.SCHEME_FILE -> {
            MimeTypeMap.getFileExtensionFromUrl(this.toString()).lowercase(Locale.US).let {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
            }
        }
        else -> null
    }
}

fun File.getFileMimeType(context: Context): String? {
    // toUri on a File builds a file-scheme URI, so this always takes the extension-based branch
    // and never queries the ContentResolver.
    return this.toUri().getUriMimeType(context)
}

// Fallback extensions for audio mime types that MimeTypeMap cannot map to an extension.
fun getExtensionForAudioType(audioFileType: String?): String? {
    return when (audioFileType) {
        AudioFileMimeType.AUDIO_MP3.mimeType, AudioFileMimeType.AUDIO_MPEG.mimeType -> "mp3"
        AudioFileMimeType.AUDIO_MP4.mimeType -> "mp4"
        AudioFileMimeType.AUDIO_M4A.mimeType, AudioFileMimeType.AUDIO_X_M4A.mimeType -> "m4a"
        else -> null
    }
}

/**
 * The extensions above called through an object, with the Uri as the first argument.
 */
object UriFileUtils {
    fun getUriMimeType(uri: Uri, context: Context): String? = uri.getUriMimeType(context)

    fun uriCopyToFile(uri: Uri, context: Context, prefix: String): File? = uri.uriCopyToFile(context, prefix)
}
