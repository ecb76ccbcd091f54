/*
 * Wraps Android activity-result launchers so a screen can let the user pick images, videos or one
 * audio file and get the outcome as a MediaSelection through one callback. Both launchers are
 * registered while the object is built, so it must be created while its activity or fragment is
 * still initializing. IMAGE and VIDEO go through the media launcher, whose result is validated in
 * processMediaResult. AUDIO goes through AudioPickerContract, and the picked file is copied to
 * local storage in an IO coroutine.
 */
package to.valreza.android.ui.common.mediaSelector

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Size
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import gun0912.tedimagepicker.builder.TedImagePickerContract
import gun0912.tedimagepicker.builder.TedImagePickerRequest
import gun0912.tedimagepicker.builder.TedImagePickerResult
import gun0912.tedimagepicker.builder.type.MediaType
import kotlinx.coroutines.Dispatchers
import to.valreza.android.R
import to.valreza.android.ui.model.media.SelectedMedia
import to.valreza.android.ui.model.media.getVideoSize
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.getUriMimeType
import to.valreza.android.utils.uriCopyToFile
import to.valreza.android.utils.valrezaLaunch

class MediaSelector private constructor(
    private val caller: ActivityResultCaller,
    private val callback: (MediaSelection) -> Unit,
) {
    /**
     * The activity is stored after the launchers are registered, because property initializers run
     * before this body; it is needed only later, for the context and coroutine scope.
     */
    constructor(activity: FragmentActivity, callback: (MediaSelection) -> Unit) :
            this(activity as ActivityResultCaller, callback) {
        this.activity = activity
    }

    constructor(fragment: Fragment, callback: (MediaSelection) -> Unit) :
            this(fragment as ActivityResultCaller, callback) {
        this.fragment = fragment
    }

    /**
     * Registered in an initializer because AndroidX requires registerForActivityResult to run
     * before the caller reaches STARTED; building a MediaSelector later in the lifecycle throws.
     */
    private val mediaLauncher = buildMediaPicker()

    private val audioLauncher = buildAudioPicker()

    private var fragment: Fragment? = null

    private var activity: FragmentActivity? = null

    @Suppress("DEPRECATION")
    private fun buildMediaPicker(): ActivityResultLauncher<TedImagePickerRequest> {
        // Results are told apart by class: Succeeded goes to processMediaResult, Failed forwards
        // its error as Failed, and Cancelled becomes Canceled.
        return caller.registerForActivityResult(TedImagePickerContract()) { result ->
            when (result) {
                is TedImagePickerResult.Succeeded -> processMediaResult(result)
                is TedImagePickerResult.Failed -> callback(MediaSelection.Failed(result.error))
                is TedImagePickerResult.Cancelled -> callback(MediaSelection.Canceled)
            }
        }
    }

    private fun buildAudioPicker(): ActivityResultLauncher<Unit> {
        return caller.registerForActivityResult(AudioPickerContract()) { result ->
            when (result) {
                is MediaSelectorResult.Succeeded -> {
                    (activity ?: fragment)?.lifecycleScope?.valrezaLaunch(Dispatchers.IO) {
                        try {
                            // A null MIME type is treated as unsupported and lands in the catch
                            // below, which reports a plain Failed.
                            val mimeType = result.uri.getUriMimeType(context)
                                ?: throw UnsupportedMediaTypeException("invalid mimeType")
                            // The picked content is copied into a local file, so the callback gets
                            // a file URI instead of the picker's content URI.
                            val mediaFile = result.uri.uriCopyToFile(context, "audio_selected_")
                            callback(
                                MediaSelection.Selected.SelectedAudios(
                                    listOf(
                                        SelectedMedia.Audio(
                                            uri = Uri.fromFile(mediaFile),
                                            mimeType = mimeType,
                                        )
                                    )
                                )
                            )
                        } catch (e: Exception) {
                            Log.errorWithThrowable(TAG, "process audioPickerActivityResult failed", e)
                            callback(MediaSelection.Failed())
                        }
                    }
                }
                is MediaSelectorResult.Failed -> callback(MediaSelection.Failed())
                is MediaSelectorResult.Cancelled -> callback(MediaSelection.Canceled)
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun buildImagePicker(maxCount: Int): TedImagePickerRequest {
        return TedImagePickerRequest(
            TedImagePickerRequest.Builder.create()
                .image()
                .showCameraTile(false)
                .buttonText(R.string.done_to_select_images_to_send)
                .max(maxCount, context.getString(R.string.media_upload_max_warning, maxCount.toString()))
                .zoomIndicator(false)
                .multi()
        )
    }

    @Suppress("DEPRECATION")
    private fun buildVideoPicker(): TedImagePickerRequest {
        return TedImagePickerRequest(
            TedImagePickerRequest.Builder.create()
                .video()
                .showCameraTile(false)
                .buttonText(R.string.done_to_select_images_to_send)
                .showVideoDuration(false)
                .single()
        )
    }

    /**
     * maxCount only affects IMAGE mode and defaults to 50; VIDEO and AUDIO ignore it.
     */
    fun launch(mode: MediaSelectorMode, maxCount: Int? = null) {
        when (mode) {
            MediaSelectorMode.IMAGE -> mediaLauncher.launch(buildImagePicker(maxCount ?: 50))
            MediaSelectorMode.VIDEO -> mediaLauncher.launch(buildVideoPicker())
            MediaSelectorMode.AUDIO -> audioLauncher.launch()
        }
    }

    /**
     * Turns a successful media result into selected videos or images; any exception thrown here,
     * including a video without a MIME type, is logged, captured and sent as Failed(e).
     */
    private fun processMediaResult(result: TedImagePickerResult.Succeeded) {
        try {
            when (result.mediaType) {
                MediaType.VIDEO -> {
                    // Videos are not decoded; each keeps its picker URI and takes its MIME type
                    // and size from UriFileUtils and getVideoSize.
                    callback(
                        MediaSelection.Selected.SelectedVideos(
                            result.uris.map { videoUri ->
                                SelectedMedia.Video(
                                    uri = videoUri,
                                    mimeType = videoUri.getUriMimeType(context)
                                        ?: throw UnsupportedMediaTypeException("invalid mimeType"),
                                    size = videoUri.getVideoSize(context),
                                )
                            }
                        )
                    )
                    return
                }
                MediaType.IMAGE -> {}
                else -> return
            }

            // An image that cannot be opened or reports no positive size is logged, captured and
            // dropped as null.
            val imageUriList = result.uris
                .mapNotNull { imageUri ->
                    try {
                        // Decode only the bounds to validate the image and read its size and type
                        val options = BitmapFactory.Options()
                        // With inJustDecodeBounds no pixel memory is allocated; decodeStream only
                        // fills outWidth, outHeight and outMimeType.
                        options.inJustDecodeBounds = true
                        context.contentResolver.openInputStream(imageUri).use {
                            if (it == null) {
                                throw IllegalStateException("openInputStream failed")
                            }
                            BitmapFactory.decodeStream(it, null, options)
                        }
                        // BitmapFactory leaves the size at -1 when the stream is not a decodable
                        // image, so this rejects files that opened but are not images.
                        if (options.outWidth <= 0 || options.outHeight <= 0) {
                            throw IllegalStateException("invalid imageSize, uri: $imageUri")
                        }
                        SelectedMedia.Image(
                            uri = imageUri,
                            mimeType = options.outMimeType,
                            size = Size(options.outWidth, options.outHeight),
                        )
                    } catch (e: Exception) {
                        Log.errorWithThrowable(TAG, "bitmapDecode failed", e)
                        ValrezaSentry.capture(e)
                        null
                    }
                }

            // All or nothing: if 3 images were picked and 1 failed, 2 != 3 and the whole selection
            // is reported as unsupported instead of passing on the 2 good ones.
            if (imageUriList.isEmpty() || result.uris.size != imageUriList.size) {
                callback(MediaSelection.Failed(UnsupportedMediaTypeException()))
                return
            }
            callback(MediaSelection.Selected.SelectedImages(imageUriList))
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "processSucceededResult failed", e)
            ValrezaSentry.capture(e)
            callback(MediaSelection.Failed(e))
        }
    }

    /**
     * An activity is its own Context; for a fragment, requireContext throws when it is not
     * attached, so this getter fails before attach or after detach.
     */
    private val context: Context
        get() = checkNotNull(activity ?: fragment?.requireContext()) { "invalid context" }

    companion object {
        const val TAG = "MediaSelector"
    }
}
