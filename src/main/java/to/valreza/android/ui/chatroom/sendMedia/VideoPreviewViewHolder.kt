/*
 * Previews a video attachment in the bound player view. bind reads width, height and rotation
 * metadata to set the player's aspect ratio, then hands the URI to the player with prepared,
 * completion, error and click listeners. Preparation hides the loading overlay and enables the
 * toggle button. Tapping the video shows or hides that button, while completion rewinds the video
 * and shows the button with the play icon. release stops playback.
 */
package to.valreza.android.ui.chatroom.sendMedia

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.util.Size
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.SendMediaPreviewVideoBinding
import to.valreza.android.R
import to.valreza.android.ui.model.sendMediaConfig.SendMediaInfo
import to.valreza.android.utils.Log
import to.valreza.android.utils.applyConstraints

class VideoPreviewViewHolder(
    lifecycleOwner: LifecycleOwner,
    private val binding: SendMediaPreviewVideoBinding,
) : SendMediaPreviewViewHolder(lifecycleOwner, binding.root) {

    override fun bind(media: SendMediaInfo) {
        val context = binding.root.context

        setLoadingVisible(true)
        binding.videoPreviewToggleButton.setOnClickListener(null)
        binding.videoPreviewToggleButton.setIcon(context.getDrawable(R.drawable.ic_play_arrow))

        // Any failure while reading metadata yields null, which later falls back to a square
        // ratio.
        val metadataRetriever = MediaMetadataRetriever()
        val size = try {
            metadataRetriever.setDataSource(context, media.media.uri)

            val height = metadataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?.toInt()
            val width = metadataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?.toInt()
            val rotation = metadataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                ?.toInt()

            // A missing width or height gives null rather than a partial size.
            if (width != null && height != null) {
                // A rotation of 90 or 270 means the stored frame is sideways, so width and height
                // swap; for example, 1920x1080 with rotation 90 becomes 1080x1920.
                if (rotation != null && rotation == 90 || rotation != null && rotation == 270) {
                    Size(height, width)
                } else {
                    Size(width, height)
                }
            } else null
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "failed to retrieve video preview size", e)
            null
        } finally {
            metadataRetriever.release()
        }

        applyConstraints(binding.videoPreviewRoot) {
            // Builds a ConstraintLayout ratio string, for example Size(1080, 1920) gives
            // "1080:1920", and an unknown size gives "1:1".
            val ratio = size?.let { "${it.width}:${it.height}" } ?: "1:1"
            setDimensionRatio(binding.videoPreviewPlayer.id, ratio)
        }

        binding.videoPreviewPlayer.apply {
            // There are no built-in controls, so playback is driven only through the toggle
            // button.
            setMediaController(null)
            setVideoURI(media.media.uri)
            setOnPreparedListener(::onPrepared)
            setOnCompletionListener { onCompletion(context, it) }
            setOnErrorListener { player, what, extra ->
                onError(player, what, extra)
            }
            setOnClickListener(::onVideoClick)
        }
    }

    override fun release() {
        binding.videoPreviewPlayer.stopPlayback()
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        binding.videoPreviewLoadingLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun togglePlayback() {
        val context = binding.root.context

        binding.videoPreviewToggleButton.setIcon(
            if (binding.videoPreviewPlayer.isPlaying) {
                binding.videoPreviewPlayer.pause()

                context.getDrawable(R.drawable.ic_play_arrow)
            } else {
                binding.videoPreviewPlayer.start()

                context.getDrawable(R.drawable.ic_pause)
            }
        )
    }

    private fun onPrepared(player: MediaPlayer) {
        player.seekTo(0)
        setLoadingVisible(false)

        // The toggle responds only once the player is prepared.
        binding.videoPreviewToggleButton.setOnClickListener(::onPlayClick)
    }

    private fun onPlayClick(view: View) {
        togglePlayback()
    }

    private fun onCompletion(context: Context, player: MediaPlayer) {
        player.seekTo(0)

        binding.videoPreviewToggleButton.apply {
            // Completion forces the toggle visible even if a tap on the video had hidden it, so
            // the user can replay.
            visibility = View.VISIBLE
            setIcon(context.getDrawable(R.drawable.ic_play_arrow))
        }
    }

    private fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        Log.debug(TAG, "what: $what")
        setLoadingVisible(false)
        return false
    }

    /**
     * Tapping the video itself only shows or hides the toggle button; it never starts or pauses
     * playback.
     */
    private fun onVideoClick(view: View) {
        val toggle = binding.videoPreviewToggleButton
        if (toggle.visibility == View.VISIBLE) {
            toggle.visibility = View.GONE
        } else {
            toggle.visibility = View.VISIBLE
        }
    }

    companion object {
        /**
         * Log tag shared by the metadata-failure and playback-error messages.
         */
        const val TAG = "VideoPreviewVH"
    }
}
