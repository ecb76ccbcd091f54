/*
 * Reads the pixel dimensions of media behind a Uri. Images are read through BitmapFactory bounds
 * decoding, and videos through MediaMetadataRetriever metadata. Both functions return null instead
 * of throwing on any failure, and log the exception under this file's tag.
 */
@file:JvmName("SelectedMediaKt")

package to.valreza.android.ui.model.media

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Size

import to.valreza.android.utils.Log
import to.valreza.android.utils.getTag

fun Uri.getImageSize(context: Context): Size? {
    return try {
        BitmapFactory.Options().apply {
            // Only the header is parsed, so outWidth and outHeight are filled without allocating a
            // bitmap.
            this.inJustDecodeBounds = true
        }.run {
            context.contentResolver.openInputStream(this@getImageSize).use {
                // A null stream is turned into an exception so that it ends in the same logged
                // null result as other failures.
                if (null == it) throw IllegalStateException("openInputStream failed")
                BitmapFactory.decodeStream(it, null, this)
            }
            // A failed or unrecognised decode leaves the bounds at zero or negative, which maps to
            // null.
            return@run if (this.outWidth > 0 && this.outHeight > 0) {
                Size(outWidth, outHeight)
            } else {
                null
            }
        }
    } catch (e: Exception) {
        Log.errorWithThrowable(getTag(), "getImageSize failed", e)
        null
    }
}

fun Uri.getVideoSize(context: Context): Size? {
    return try {
        val retriever = MediaMetadataRetriever()
        try {
        retriever.setDataSource(context, this)
        // A non-numeric metadata value makes toInt throw, and the catch below turns that into
        // null.
        val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            ?.toInt()
        val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            ?.toInt()
        val rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
            ?.toInt()
        if (width != null && height != null) {
            // Rotated videos report dimensions before rotation, so swap them
            if (rotation == 90 || rotation == 270) {
                // For example, a 1920x1080 stream tagged with rotation 90 yields Size(1080, 1920).
                Size(height, width)
            } else {
                Size(width, height)
            }
        } else {
            null
        }
        } finally {
            retriever.release()
        }
    } catch (e: Exception) {
        Log.errorWithThrowable(getTag(), "getVideoSize failed", e)
        null
    }
}
