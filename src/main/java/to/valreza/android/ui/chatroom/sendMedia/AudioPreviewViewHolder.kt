/*
 * Previews an audio attachment with a play/pause button, a duration label and an optional
 * thumbnail. bind shows the loading overlay, creates an AudioPlayer for the media URI, and loads
 * or clears the thumbnail. The player's prepared callback hides the overlay, fills in the duration
 * and only then wires the toggle button; completion rewinds and restores the play icon. Each bind
 * assigns a fresh player to the shared field, so release should run before rebinding or discarding
 * the holder.
 */
package to.valreza.android.ui.chatroom.sendMedia

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.SendMediaPreviewAudioBinding
import com.bumptech.glide.Glide
import media.AudioPlayer
import to.valreza.android.R
import to.valreza.android.ui.model.sendMediaConfig.SendMediaInfo
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.formatMillisClock

class AudioPreviewViewHolder(
    lifecycleOwner: LifecycleOwner,
    val binding: SendMediaPreviewAudioBinding,
) : SendMediaPreviewViewHolder(lifecycleOwner, binding.root) {

    /**
     * Current player: null before bind and after release, and togglePlayback does nothing while it
     * is null.
     */
    private var player: AudioPlayer? = null

    override fun bind(media: SendMediaInfo) {
        setLoadingVisible(true)
        binding.audioPreviewToggleButton.setOnClickListener(null)
        binding.audioPreviewToggleButton.setIcon(
            binding.root.context.getDrawable(R.drawable.ic_play_arrow)
        )

        setupPlayer(media.media.uri)

        if (media is SendMediaInfo.Audio) {
            val thumbnail = media.thumbnailInfo
            if (thumbnail != null) {
                ValrezaGlide.loadImage(
                    binding.audioPreviewThumbnail,
                    thumbnail.thumbnailImageSource,
                    thumbnail.thumbnailWidth,
                    thumbnail.thumbnailHeight,
                    null,
                )
                return
            }
        }
        // Reached for non-audio items or audio without thumbnail info; clearing keeps a recycled
        // view from showing the previous item's image.
        Glide.with(binding.root.context).clear(binding.audioPreviewThumbnail)
    }

    override fun release() {
        player?.pause()
        player?.release()
        player = null
    }

    private fun setupPlayer(uri: Uri) {
        val context = binding.root.context

        AudioPlayer().apply {
            // Stored before loading so release can reach the player even if preparation never
            // finishes.
            player = this
            loadUri(context, uri)
            setPreparedListener(::onPrepared)
            setCompletionListener { onCompletion(context, it) }
            setErrorListener { player, what, extra ->
                onError(player, what, extra)
            }
        }
    }

    private fun onPrepared(player: MediaPlayer) {
        setLoadingVisible(false)

        // player.duration is in milliseconds and is read only once the player is prepared, when it
        // is known.
        binding.audioPreviewDuration.text =
            player.duration.formatMillisClock()

        // Wired only after preparation, so a tap cannot start a player that is not ready.
        binding.audioPreviewToggleButton.setOnClickListener(::onPlayClick)
    }

    private fun onPlayClick(view: View) {
        togglePlayback()
    }

    private fun onCompletion(context: Context, player: MediaPlayer) {
        player.seekTo(0)

        binding.audioPreviewToggleButton.setIcon(
            context.getDrawable(R.drawable.ic_play_arrow)
        )
    }

    private fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        setLoadingVisible(false)
        return false
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        binding.audioPreviewLoadingLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun togglePlayback() {
        val context = binding.root.context
        player?.also { audioPlayer ->
            binding.audioPreviewToggleButton.setIcon(if (audioPlayer.isPlaying) {
                audioPlayer.pause()

                context.getDrawable(R.drawable.ic_play_arrow)
            } else {
                audioPlayer.start()

                context.getDrawable(R.drawable.ic_pause)
            })
        }
    }
}
