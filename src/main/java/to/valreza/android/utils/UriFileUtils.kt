/*
 * Reads what a Uri points at: its MIME type (from the content resolver, or from the path's
 * extension for a file Uri), its file extension (from the MIME type, else from the path), and
 * copies its bytes into a new file in the copied-files directory, whose old files TempFileUtils
 * clears.
 */
package to.valreza.android.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException

object UriFileUtils {

    fun getUriMimeType(uri: Uri, context: Context): String? =
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri)
        } else {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(pathExtension(uri))
        }

    fun getFileExtension(uri: Uri, context: Context): String? =
        getUriMimeType(uri, context)?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?: pathExtension(uri).takeIf { it.isNotEmpty() }

    fun uriCopyToFile(uri: Uri, context: Context, prefix: String): File {
        val suffix = getFileExtension(uri, context)?.let { ".$it" }
        val file = File.createTempFile(prefix, suffix, TempFileUtils.getInstance().getCopiedDir())
        val input = context.contentResolver.openInputStream(uri)
            ?: throw FileNotFoundException("cannot open $uri")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    private fun pathExtension(uri: Uri): String =
        MimeTypeMap.getFileExtensionFromUrl(uri.toString()).lowercase()
}
