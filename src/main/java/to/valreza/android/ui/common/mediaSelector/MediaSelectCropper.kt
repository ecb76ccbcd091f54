/*
 * Chains a media picker and an image cropper into one flow that ends in a single
 * MediaSelectCropperResult callback per launch. launch opens the picker. A picked image is passed on
 * to the cropper and is reported only after cropping, with its measured size, while a picked video
 * is reported directly with its size. Cancellation passes through as Cancelled, and any exception
 * in either stage becomes Failed carrying that exception. Both launchers are registered in init,
 * so an instance must be created before its fragment or activity is STARTED, as
 * registerForActivityResult requires.
 */
package to.valreza.android.ui.common.mediaSelector

import android.content.Context
import android.net.Uri
import android.util.Size
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.theartofdev.edmodo.cropper.CropImage
import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.ui.model.media.SelectedMedia
import to.valreza.android.ui.model.media.getImageSize
import to.valreza.android.ui.model.media.getVideoSize
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.getUriMimeType

// mediaSelector + imageCropper をまとめる
class MediaSelectCropper(
    private val activityResultCaller: ActivityResultCaller,
    private val aspectRatio: ImageCropperAspectRatio?,
    private val callback: (MediaSelectCropperResult) -> Unit
) {

    ///////////////////////////////////////////////////////////////////////////
    // constructors
    ///////////////////////////////////////////////////////////////////////////

    private var fragment: Fragment? = null
    /**
     * Only the secondary constructors set fragment and activity, and they do so after init has
     * run. This is fine because context is read only inside result callbacks. With the primary
     * constructor alone, both stay null and reading context throws.
     */
    private var activity: AppCompatActivity? = null

    constructor(
        fragment: Fragment,
        aspectRatio: ImageCropperAspectRatio? = null,
        callback: (MediaSelectCropperResult) -> Unit
    ) : this(fragment as ActivityResultCaller, aspectRatio, callback) {
        this.fragment = fragment
    }

    constructor(
        activity: AppCompatActivity,
        aspectRatio: ImageCropperAspectRatio? = null,
        callback: (MediaSelectCropperResult) -> Unit
    ) : this(activity as ActivityResultCaller, aspectRatio, callback) {
        this.activity = activity
    }

    ///////////////////////////////////////////////////////////////////////////
    // properties
    ///////////////////////////////////////////////////////////////////////////

    private val mediaSelectorLauncher: ActivityResultLauncher<MediaSelectorActivityInput>

    private val imageCropperLauncher: ActivityResultLauncher<ImageCropperActivityInput>

    /**
     * Evaluated on each read and prefers the fragment. requireContext throws if the fragment is no
     * longer attached.
     */
    private val context: Context
        get() = when {
            fragment != null -> fragment!!.requireContext()
            activity != null -> activity!!
            else -> throw IllegalStateException("invalid context")
        }

    init {

        // A Succeeded result arrives with the uri already resolved by
        // registerMediaSelectorLauncher. A null uri there means resolution failed, and it becomes
        // Failed.
        this.mediaSelectorLauncher = registerMediaSelectorLauncher { result, uri ->

            val mediaSelectorResult =
                try {
                    when (result) {
                        is IntentResult.Succeeded -> {
                            uri
                                ?: throw IllegalStateException("invalid uri")

                            // The MIME type picks the path: "image/png" goes to the cropper, and
                            // "video/mp4" is reported as a Video. A null type or one such as
                            // "audio/mpeg" throws and ends as Failed.
                            val mimeType = uri.getUriMimeType(context)
                            when {
                                mimeType?.startsWith("image/") == true -> {
                                    imageCropperLauncher.launch(
                                        ImageCropperActivityInput(
                                            uri = uri, aspectRatio = aspectRatio
                                        )
                                    )
                                    // Returning here skips the callback below, so an image is
                                    // reported only once, from the cropper's result.
                                    return@registerMediaSelectorLauncher
                                }
                                mimeType?.startsWith("video/") == true -> {
                                    MediaSelectCropperResult.Selected.Video(
                                        media = SelectedMedia.Video(
                                            uri = uri,
                                            mimeType = mimeType,
                                            size = uri.getVideoSize(context)
                                        )
                                    )
                                }
                                else -> throw UnsupportedMediaTypeException("invalid mimeType: $mimeType")
                            }
                        }
                        is IntentResult.Cancelled -> MediaSelectCropperResult.Cancelled
                        is IntentResult.Failed -> {
                            // A carried exception is rethrown so that the catch below logs it,
                            // reports it and wraps it. A Failed result without an exception
                            // becomes Failed().
                            result.e?.let { throw it }
                            MediaSelectCropperResult.Failed()
                        }
                    }
                } catch (e: Exception) {
                    Log.errorWithThrowable(TAG, "mediaSelectorLauncher, mediaSelectorResult callback error", e)
                    ValrezaSentry.capture(e)
                    MediaSelectCropperResult.Failed(e = e)
                }

            callback(mediaSelectorResult)
        }

        this.imageCropperLauncher = registerImageCropperLauncher { result ->

            val mediaSelectorResult = try {
                when (result) {
                    is ImageCropperResult.Succeeded -> {
                        // A size that cannot be read turns a successful crop into Failed.
                        val imageSize = result.uri.getImageSize(context)
                            ?: throw IllegalStateException("invalid imageSize, uri: ${result.uri}")

                        MediaSelectCropperResult.Selected.Image(
                            media = SelectedMedia.Image(
                                uri = result.uri,
                                mimeType = UploadMediaType.JPEG.mimeType,
                                size = imageSize
                            )
                        )
                    }
                    is ImageCropperResult.Cancelled -> MediaSelectCropperResult.Cancelled
                    is ImageCropperResult.Failed -> {
                        result.e?.let { throw it }
                        MediaSelectCropperResult.Failed()
                    }
                }
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "imageCropperLauncher, mediaSelectorResult callback error", e)
                MediaSelectCropperResult.Failed(e = e)
            }

            callback(mediaSelectorResult)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // exposed methods
    ///////////////////////////////////////////////////////////////////////////

    fun getMediaSize(context: Context, uri: Uri, mimeType: String): Size? {
        // Returns null for any type other than image or video, or when measuring throws. It uses
        // the given context and touches no launcher state.
        var size: Size? = null
        try {
            when {
                mimeType.startsWith("image/") -> size = uri.getImageSize(context)
                mimeType.startsWith("video/") -> size = uri.getVideoSize(context)
            }
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "getMediaSize failed", e)
        }
        return size
    }

    /**
     * Each call opens the picker once, and the outcome arrives through callback.
     */
    fun launch(mode: MediaSelectCropperMode) {
        mediaSelectorLauncher.launch(MediaSelectorActivityInput(mode = mode))
    }

    ///////////////////////////////////////////////////////////////////////////
    // internal methods
    ///////////////////////////////////////////////////////////////////////////

    private fun registerMediaSelectorLauncher(
        callback: (IntentResult, Uri?) -> Unit
    ): ActivityResultLauncher<MediaSelectorActivityInput> {
        return activityResultCaller.registerForActivityResult(MediaSelectorContract()) { result ->

            // result が Succeeded の場合に、getPickImageResultUri を先に取得してしまう
            val uri = try {
                // The picked uri is resolved here, before the callback, using the same context
                // getter. Any exception yields a null uri instead of propagating.
                if(result is IntentResult.Succeeded) {
                    CropImage.getPickImageResultUri(context, result.data)
                } else {
                    null
                }
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "getPickImageResultUri failed", e)
                null
            }

            callback(result, uri)
        }
    }

    /**
     * Wraps the lambda in ResultCallback, which only forwards each cropper result to it.
     */
    private fun registerImageCropperLauncher(callback: (ImageCropperResult) -> Unit): ActivityResultLauncher<ImageCropperActivityInput> {
        return activityResultCaller.registerForActivityResult(
            ImageCropperContract(), ResultCallback(callback)
        )
    }

    ///////////////////////////////////////////////////////////////////////////
    // callbacks
    ///////////////////////////////////////////////////////////////////////////

    class ResultCallback(private val callback: (ImageCropperResult) -> Unit) :
        ActivityResultCallback<ImageCropperResult> {

        override fun onActivityResult(result: ImageCropperResult) {
            callback(result)
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // static
    ///////////////////////////////////////////////////////////////////////////

    companion object {
        private const val TAG = "MediaSelectCropper"
    }
}
