/*
 * Generates image upload files for a chat attachment through the repository's upload helper,
 * passing the app context, a file URI and the attachment's price.
 *
 * Builds the JPEG upload set for an image URI: a resized copy, a thumbnail and, for paid posts
 * only, a preview. It reads only the bounds and MIME type first. When a JPEG or HEIF carries an
 * EXIF orientation above 4, it swaps width and height. It then passes those display dimensions to
 * repository.processImage for each variant. The preview is derived from the thumbnail file rather
 * than from the original URI.
 */
package to.valreza.android.repo

import android.net.Uri
import java.io.File
import to.valreza.android.data.model.chat.ChatMessageAttachmentToUploadJson
import to.valreza.android.model.GeneratedImageUploadFiles
import android.content.Context
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope
import androidx.exifinterface.media.ExifInterface
import to.valreza.android.api.model.ImageProcessType
import to.valreza.android.api.model.UploadFile
import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.api.model.UploadType
import to.valreza.android.utils.Log
import to.valreza.android.utils.getTag

internal suspend fun generateImageUploadFiles(
    repo: MessageRepository,
    file: File,
    uploadMessageData: ChatMessageAttachmentToUploadJson,
): GeneratedImageUploadFiles = repo.uploadRepo.generateImageFiles(repo.app.applicationContext, Uri.fromFile(file), uploadMessageData.price)

suspend fun CoroutineScope.generateImageUploadFiles(
    context: Context,
    uri: Uri,
    price: Int?,
    repository: UploadRepository,
): GeneratedImageUploadFiles {
    val opt = BitmapFactory.Options()
    opt.inJustDecodeBounds = true
    // With inJustDecodeBounds, the decode fills outWidth, outHeight and outMimeType without
    // allocating pixels. The URI is opened again for EXIF because this stream is consumed.
    checkNotNull(context.contentResolver.openInputStream(uri)) { "openInputStream failed" }.use { ins ->
        BitmapFactory.decodeStream(ins, null, opt)
    }

    val type = opt.outMimeType

    // EXIF orientations above 4 are rotated by 90 or 270 degrees, so width and height swap
    val needsRotate = if (type in listOf(UploadMediaType.JPEG.mimeType, UploadMediaType.HEIF.mimeType)) {
        val orientation = context.contentResolver.openInputStream(uri)?.use { ins ->
            val exif = ExifInterface(ins)
            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        }
        // When no stream could be opened, the image is treated as unrotated.
        if (orientation != null) {
            Log.verbose(getTag(), "image orientation is $orientation")
            orientation > 4
        } else false
    } else {
        false
    }

    // A null or zero price counts as free, so no preview is made.
    val isPaying = price != null && price > 0

    val currentWidth: Int
    val currentHeight: Int
    run {
        if (needsRotate) {
            currentWidth = opt.outHeight
            currentHeight = opt.outWidth
        } else {
            currentWidth = opt.outWidth
            currentHeight = opt.outHeight
        }
        Log.info(getTag(), "currentWidth is $currentWidth, currentHeight is $currentHeight")
        // BitmapFactory leaves -1 dimensions when bounds decoding fails, so processing stops here.
        if (currentWidth == -1 || currentHeight == -1) throw Exception("error while decoding width and height")
    }

    val (processedFile, processedSize) = repository.processImage(
        context,
        ImageProcessType.RESIZED,
        currentWidth,
        currentHeight,
        uri
    )
    val (processedThumbFile, processedThumbSize) = repository.processImage(
        context,
        ImageProcessType.THUMBNAIL,
        currentWidth,
        currentHeight,
        uri
    )
    // For example, a 300x200 thumbnail is fed back through its file URI with width 300 and height
    // 200.
    val previewPair = if (isPaying) {
        repository.processImage(
            context,
            ImageProcessType.PREVIEW,
            processedThumbSize.width,
            processedThumbSize.height,
            Uri.fromFile(processedThumbFile)
        )
    } else null

    Log.verbose(getTag(), "processed files are $processedFile, $processedThumbFile, ${previewPair?.first}")

    // All variants are declared as JPEG, whatever the source MIME type was.
    return GeneratedImageUploadFiles(
        UploadFile.Image(UploadType.RESIZED, processedFile,
            UploadMediaType.JPEG, processedSize.width, processedSize.height),
        UploadFile.Image(UploadType.THUMBNAIL, processedThumbFile,
            UploadMediaType.JPEG, processedThumbSize.width, processedThumbSize.height),
        previewPair?.let { (previewFile, previewSize) ->
            UploadFile.Image(UploadType.PREVIEW, previewFile, UploadMediaType.JPEG,
                previewSize.width, previewSize.height)
        }
    )
}
