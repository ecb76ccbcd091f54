/*
 * Binds one chat message's video into a recycled list item, either a local video still uploading
 * or a sent video from the server. bindToContent first resets the shared views to a default state,
 * then branches on the content type. For a local file it reads the size and a thumbnail from the
 * file, plays the file muted, and shows combined upload progress from a flow. For online content
 * it sizes the bubble from the thumbnail dimensions, then shows a watermarked thumbnail if the
 * video is available, or the price, purchase and expiry views if not. playVideo and showExpired
 * are the helpers; hasError links playVideo's error and completion listeners.
 */
package to.valreza.android.ui.chatroom.item

import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.util.Size
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asFlow

import com.google.android.material.button.MaterialButton

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

import org.threeten.bp.Instant

import to.valreza.android.R
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatLocalContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.VideoData
import to.valreza.android.model.WatermarkSize
import to.valreza.android.repo.SettingRepository
import to.valreza.android.repo.UploadRepository
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.formatMillisClock

class VideoContentViewHolderHelper(isMine: Boolean, vh: ChatContentViewHolder) :
    ContentViewHolderHelper(isMine, vh) {
    companion object {
        const val TAG = "VideoContentVHHelper"
    }

    /**
     * Where playVideo reads from: a local file path or a remote URI.
     */
    sealed class MediaSource {
        data class Path(val path: String) : MediaSource()

        data class Url(val uri: Uri) : MediaSource()
    }

    /**
     * Set to true by the VideoView error listener in playVideo; the completion listener reads it
     * to decide whether to rewind.
     */
    var hasError = false

    /**
     * Only applies when the view's parent is a ConstraintLayout; otherwise nothing changes. It
     * edits a clone of the parent's constraints and writes them back. A size of 1080x1920 gives
     * the ratio "H,1080:1920" with a width of 1080 dp converted to pixels. A null size gives a
     * square that spreads across its constraints.
     */
    private fun applyAspectRatio(view: View, size: Size?) {
        (view.parent as? ConstraintLayout)?.let { parentLayout ->
            val set = ConstraintSet().also { it.clone(parentLayout) }
            if (size != null) {
                set.setDimensionRatio(view.id, "H,${size.width}:${size.height}")
                set.constrainWidth(view.id, ValrezaGlide.dpToPx(view.context, size.width.toFloat()).toInt())
            } else {
                set.setDimensionRatio(view.id, "1:1")
                set.constrainWidth(view.id, ConstraintSet.MATCH_CONSTRAINT_SPREAD)
            }
            set.applyTo(parentLayout)
        }
    }

    /**
     * Runs each time the holder is reused, so every visibility and the player are reset before
     * branching. Any exception from the body is caught and logged, which can leave the item partly
     * bound.
     */
    fun bindToContent(content: ChatContent?) {
        try {
            itemView.findViewById<FrameLayout>(R.id.chatBubble)!!.isVisible = true
            itemView.findViewById<FrameLayout>(R.id.expiredLayout)!!.isVisible = false
            itemView.findViewById<ImageView>(R.id.videoViewThumbnail)!!.isVisible = true
            itemView.findViewById<VideoView>(R.id.videoView).also {
                it.isVisible = false
                // Exceptions from pausing or stopping are ignored so the reset can continue.
                try {
                    it.pause()
                    it.stopPlayback()
                } catch (ex: Exception) {
                }
            }
            // Null content keeps the reset state: bubble and thumbnail shown, player hidden.
            if (content == null) return
            // The local branch always yields null, so the code after this when runs only for
            // online content whose first attachment is VideoData.
            val videoData = when (content) {
                is ChatLocalContent -> {
                    // The stub can be inflated only once; on a later bind it is no longer found,
                    // and the safe calls skip it.
                    itemView.findViewById<ViewStub>(R.id.uploadProgressStub)?.inflate()
                    itemView.findViewById<ConstraintLayout>(R.id.lockedOverlay)?.isVisible = false
                    itemView.findViewById<ConstraintLayout>(R.id.uploadProgressLayout)?.isVisible = true
                    val filePath = content.uploadAttachments?.firstOrNull()?.filePath
                    if (filePath != null) {
                        // A rotation of 90 or 270 swaps the axes, so a 1920x1080 file tagged 90
                        // gives Size(1080, 1920). Missing metadata or a read failure gives null,
                        // which makes the bubble square.
                        val size = try {
                            MediaMetadataRetriever().let {
                                try {
                                    it.setDataSource(filePath)
                                    val height =
                                        it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toInt()
                                    val width =
                                        it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toInt()
                                    val orientation =
                                        it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toInt()
                                    if (width == null || height == null) {
                                        null
                                    } else if (orientation == 90 || orientation == 270) {
                                        android.util.Size(height, width)
                                    } else {
                                        android.util.Size(width, height)
                                    }
                                } finally {
                                    it.release()
                                }
                            }
                        } catch (e: Exception) {
                            Log.errorWithThrowable(TAG, "failed to retrieve video preview size", e)
                            null
                        }
                        val bitmap =
                            ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND)
                        itemView.findViewById<ImageView>(R.id.videoViewThumbnail)!!.setImageBitmap(bitmap)

                        applyAspectRatio(itemView.findViewById(R.id.chatBubble)!!, size)

                        playVideo(
                            itemView.findViewById(R.id.videoView)!!,
                            itemView.findViewById(R.id.videoViewThumbnail)!!,
                            MediaSource.Path(filePath)
                        )
                    }
                    itemView.findViewById<TextView>(R.id.textUploadProgress)!!.text =
                        itemView.context.getString(R.string.upload_progress, 0)
                    // The upload keys are built from the local id with indices 0 to 2, and each
                    // key is observed separately.
                    val progressLiveDataList = arrayOf(
                        "chatMedia:${content.localId}:0:0",
                        "chatMedia:${content.localId}:0:1",
                        "chatMedia:${content.localId}:0:2",
                    ).map { UploadRepository.getInstance().observeUpload(it) }

                    // Merges the three LiveData sources into one. Each update writes its slot in
                    // one shared array and emits a copy of it.
                    object : MediatorLiveData<Array<UploadRepository.UploadProgress?>>() {
                        /**
                         * Seeded with each source's current value so slots start filled before any
                         * update.
                         */
                        val values = Array(progressLiveDataList.size) { progressLiveDataList[it].value }

                        init {
                            progressLiveDataList.forEachIndexed { index, liveData ->
                                addSource(liveData) {
                                    values[index] = it
                                    value = values.copyOf()
                                }
                            }
                        }
                    }.asFlow().map {
                        // With no item transcoding, progress is uploaded bytes over total bytes
                        // across all items. For example, 30 MB of 60 MB gives 50. A total of zero
                        // gives 0.
                        if (it.none { it?.status == UploadRepository.UploadStatusState.TRANSCODING }) {
                            val totalBytes = it.sumOf { it?.totalBytes ?: 0L }
                            val uploadedBytes = it.sumOf { it?.uploadedBytes ?: 0L }

                            val progress = if (totalBytes > 0) {
                                ((uploadedBytes / totalBytes.toFloat()) * 100).toInt()
                            } else {
                                0
                            }
                            Pair(progress, itemView.context.getString(R.string.text_status_uploading))
                        } else {
                            // While any item is transcoding, the slowest transcoding item sets the
                            // figure. Its progress is a fraction, so 0.42 is shown as 42.
                            val noProgressItem =
                                it.filter { it?.status == UploadRepository.UploadStatusState.TRANSCODING }
                                    .minByOrNull { it?.progress ?: 0F }

                            val progress = (((noProgressItem?.progress ?: 0F) * 100)).toInt()
                            Pair(progress, itemView.context.getString(R.string.text_status_transcoding))
                        }
                    }.flowOn(Dispatchers.Default).onEach {
                        itemView.findViewById<TextView>(R.id.textUploadProgress)!!.text =
                            itemView.context.getString(R.string.upload_progress, it.first)

                        itemView.findViewById<TextView>(R.id.textUploadStatus)!!.also { view ->
                            view.isVisible = true
                            view.text = it.second
                        }
                    }.flowOn(Dispatchers.Main).valrezaLaunchIn(itemScope)
                    // Returning null here ends the bind through the elvis return below.
                    null
                }
                is ChatOnlineContent -> {
                    Log.verbose(TAG, "videoData Content: $content")
                    // A first attachment that is not VideoData yields null, and binding stops.
                    content.attachments?.firstOrNull() as? VideoData
                }
                else -> null
            } ?: return
            Log.verbose(TAG, "videoData: $videoData")

            itemView.findViewById<ConstraintLayout>(R.id.lockedOverlay)!!.visibility = goneWhen(videoData.available)
            itemView.findViewById<ConstraintLayout>(R.id.uploadProgressLayout)?.isVisible = false

            Log.verbose(TAG, "video thumbnail size: ${videoData.thumbnailWidth}, ${videoData.thumbnailHeight}")
            // Both dimensions must be positive; otherwise the size is null and the bubble falls
            // back to a square.
            val thumbnailSize =
                if (videoData.thumbnailWidth > 0 && videoData.thumbnailHeight > 0) android.util.Size(
                    videoData.thumbnailWidth,
                    videoData.thumbnailHeight
                ) else null

            applyAspectRatio(itemView.findViewById(R.id.chatBubble)!!, thumbnailSize)

            if (videoData.available) {
                // The request width is the full width minus 130 dp.
                val thumbnailWidth =
                    (ValrezaGlide.getFullWidthPx() - ValrezaGlide.dpToPx(itemView.context, 130f)).roundToInt()
                // Scales the thumbnail to that width, or uses a square of that width when the size
                // is unknown.
                val thumbnailRequestSize = thumbnailSize?.let {
                    ValrezaGlide.calcSizeForWidth(it, thumbnailWidth)
                } ?: Size(thumbnailWidth, thumbnailWidth)
                // The watermark padding is scaled by the ratio of original width to requested
                // width, times 0.9. A 1080-wide thumbnail requested at 900 gives a scale of 1.2
                // and a padding of 1.08 times the default.
                val padding = ValrezaGlide.defaultPaddingPx(itemView.context).let {
                    if (thumbnailSize != null) {
                        val scale = thumbnailSize.width / thumbnailRequestSize.width.toFloat()
                        it * scale * 0.9f
                    } else {
                        it
                    }
                }
                val watermarkSize = WatermarkSize(padding)
                itemScope.valrezaLaunch {
                    // The cast holds because videoData is non-null only when it comes from the
                    // ChatOnlineContent branch.
                    val watermark =
                        SettingRepository.getInstance().getWatermark((content as ChatOnlineContent).fromUid)
                    ValrezaGlide.loadImage(
                        videoData.thumbnailUrl,
                        itemView.findViewById<ImageView>(R.id.videoViewThumbnail)!!,
                        thumbnailSize,
                        watermark = watermark,
                        watermarkSize = watermarkSize
                    )
                }
            } else {
                // Unavailable video: show the price and the purchase button, with the button's
                // visibility taken from goneWhen(isMine).
                itemView.findViewById<TextView>(R.id.textPrice)!!.text = videoData.price.toString()
                itemView.findViewById<MaterialButton>(R.id.buttonPurchase)!!.visibility = goneWhen(isMine)
                val expireTime = videoData.expiresOn
                itemView.findViewById<LinearLayout>(R.id.layoutPurchasePeriod)!!.visibility =
                    goneWhen(expireTime == null)
                if (expireTime != null) {
                    // A future expiry starts a countdown in the view holder that calls showExpired
                    // when it ends. An expiry that has already passed switches to the expired
                    // layout at once.
                    if (expireTime.isAfter(Instant.now())) {
                        vh.launchValidTimeUpdate(
                            itemView.findViewById<TextView>(R.id.textLeftPurchasePeriod)!!,
                            expireTime
                        ) {
                            showExpired()
                        }
                    } else {
                        showExpired()
                    }
                }
                // The locked thumbnail is loaded without a watermark.
                ValrezaGlide.loadImage(
                    videoData.thumbnailUrl,
                    itemView.findViewById<ImageView>(R.id.videoViewThumbnail)!!,
                    thumbnailSize
                )
            }
            val duration = videoData.duration
            itemView.findViewById<TextView>(R.id.textVideoDuration)!!.also {
                // A null or non-positive duration hides the label; otherwise the duration is
                // formatted as milliseconds.
                if (duration == null || duration <= 0) {
                    it.isVisible = false
                } else {
                    it.text = duration.formatMillisClock()
                    it.isVisible = true
                }
            }
        } catch (ex: Exception) {
            Log.errorWithThrowable(TAG, "failed to bind content", ex)
        }
    }

    /**
     * Swaps the bubble for the expired layout; the reset at the start of bindToContent swaps them
     * back.
     */
    private fun showExpired() {
        Log.verbose(TAG, "videoData expired")
        itemView.findViewById<FrameLayout>(R.id.chatBubble)!!.isVisible = false
        itemView.findViewById<FrameLayout>(R.id.expiredLayout)!!.isVisible = true
    }

    /**
     * Keeps the cover image visible until the first video frame renders. Any earlier playback is
     * stopped before the new source is set.
     */
    private fun playVideo(videoView: VideoView, coverImageView: ImageView, source: MediaSource) {
        Log.verbose(TAG, "play video $source")
        hasError = false
        coverImageView.isVisible = true
        try {
            videoView.pause()
            videoView.stopPlayback()
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "pause failed", e)
        }
        videoView.isVisible = true
        videoView.requestFocus()
        when (source) {
            is MediaSource.Path -> {
                videoView.setVideoPath(source.path)
                Log.verbose(TAG, "setVideoSourcePath ${source.path}")
            }
            is MediaSource.Url -> {
                videoView.setVideoURI(source.uri)
                Log.verbose(TAG, "setVideoSourceUri ${source.uri}")
            }
        }
        // Once prepared, plays from the start with the volume muted on both channels.
        videoView.setOnPreparedListener {
            Log.verbose(TAG, "onPreparedListener")
            it.seekTo(0)
            it.setVolume(0f, 0f)
            it.start()
        }
        // Returning true marks the error as handled, so VideoView shows no error dialog of its
        // own.
        videoView.setOnErrorListener { _, what, extra ->
            Log.verbose(TAG, "onErrorListener $what $extra")
            hasError = true
            true
        }
        videoView.setOnInfoListener { _, what, extra ->
            Log.verbose(TAG, "onInfoListener $what")
            // Hides the cover once frames render; INVISIBLE keeps its layout space.
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                coverImageView.visibility = View.INVISIBLE
            }
            false
        }
        // Rewinds to the first frame on completion unless an error was reported; it does not
        // restart playback.
        videoView.setOnCompletionListener {
            Log.verbose(TAG, "onCompletionListener")
            if (!hasError) {
                it.seekTo(0)
            }
        }
    }
}
