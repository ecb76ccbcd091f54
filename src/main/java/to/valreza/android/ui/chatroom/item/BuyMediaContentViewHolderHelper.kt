/*
 * Fills a chat item that offers paid media. The first attachment's type picks an audio, image or
 * video preview, with a caption chosen by album purchase and media-set status. The price line
 * comes from the media set or from the summed attachment prices. For audio, each bind creates a
 * Player, toggles play and pause on preview taps, and mirrors the player's playbackState into the
 * button icon and an mm:ss label by collecting it in the item scope. The current player is kept in
 * a field so releasePlayer can free it, and cancelling the item scope triggers that.
 */
package to.valreza.android.ui.chatroom.item

import android.view.View
import androidx.lifecycle.asFlow
import com.bumptech.glide.Glide
import app.databinding.ItemChatContentBuyMediaContentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import to.valreza.android.R
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.AudioData
import to.valreza.android.model.BuyMediaData
import to.valreza.android.model.BuyMediaThumbnailData
import to.valreza.android.model.ImageData
import to.valreza.android.model.MediaSetData
import to.valreza.android.model.VideoData
import to.valreza.android.ui.chatroom.Player
import to.valreza.android.ui.chatroom.PlayerFactory
import to.valreza.android.ui.chatroom.PlayerState
import to.valreza.android.ui.compose.onCancelItemScope
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunchIn

class BuyMediaContentViewHolderHelper(
    itemScope: CoroutineScope,
    private val binding: ItemChatContentBuyMediaContentBinding,
    isMine: Boolean,
    vh: ChatContentViewHolder,
    private val playerRepository: PlayerFactory
) : ContentViewHolderHelper(isMine, vh) {
    /**
     * Player created by the latest audio bind; it is null before any audio bind and after
     * releasePlayer.
     */
    private var player: Player? = null

    init {
        // Cancelling the item scope releases the player, so playback is tied to the lifetime of
        // this item.
        itemScope.onCancelItemScope {
            releasePlayer()
        }
    }

    fun bindToContent(content: ChatOnlineContent) {
        val buyMediaData = content.getContentData() as? BuyMediaData
        val albumPurchased = buyMediaData?.purchasedInAlbum
        // The first attachment's raw JSON is parsed as MediaSetData; any exception yields null,
        // which is then treated as not a media set.
        val mediaSet = try {
            JsonUtils.fromJson(
                content.attachments?.firstOrNull()?.data?.rawData,
                MediaSetData::class.java
            )
        } catch (e: Exception) {
            null
        }
        // A missing or unparsable media set makes this false rather than null.
        val isMediaSet = mediaSet?.isMediaSet == true
        val buyMediaThumbnailData = content.attachmentData?.firstOrNull()?.let {
            Log.debug("BuyMediaContentVHHelper", "data type: ${it.type}")
            // The type string selects the thumbnail variant; an unknown type, or data whose class
            // does not match its type, yields null, and then the caption, preview and click
            // handling below are all skipped.
            when (it.type) {
                "audio" -> {
                    val audioData = it as? AudioData
                    audioData?.let {
                        BuyMediaThumbnailData.AudioBuyMediaThumbnail(
                            itemView.resources.getString(R.string.text_buy_media_audio_message),
                            audioData.thumbnailUrl,
                            audioData.url
                        )
                    }
                }
                "image" -> {
                    val imageData = it as? ImageData
                    imageData?.let {
                        BuyMediaThumbnailData.ImageBuyMediaThumbnail(
                            if (albumPurchased == true) {
                                // Media-set captions are formatted with the attachment count, e.g.
                                // three attachments pass "3" into the string.
                                if (isMediaSet) itemView.resources.getString(
                                    R.string.text_buy_album_media_set_image,
                                    content.attachments?.size.toString()
                                ) else itemView.resources.getString(R.string.text_buy_album_media_image)
                            } else {
                                if (isMediaSet) itemView.resources.getString(
                                    R.string.text_buy_album_media_set_image,
                                    content.attachments?.size.toString()
                                ) else itemView.resources.getString(R.string.text_buy_media_image_message)
                            },
                            imageData.thumbnailUrl
                        )
                    }
                }
                "video" -> {
                    val videoData = it as? VideoData
                    videoData?.let {
                        BuyMediaThumbnailData.VideoBuyMediaThumbnail(
                            if (albumPurchased == true) itemView.resources.getString(R.string.text_buy_album_media_video)
                            else itemView.resources.getString(R.string.text_buy_media_video_message),
                            videoData.thumbnailUrl
                        )
                    }
                }
                else -> null
            }
        }
        buyMediaThumbnailData?.let {
            binding.text.setText(it.text)
            // Clears a listener left by an earlier bind, because only the audio branch installs a
            // new one.
            binding.mediaPreview.setOnClickListener(null)
            when (it) {
                is BuyMediaThumbnailData.ImageBuyMediaThumbnail,
                is BuyMediaThumbnailData.VideoBuyMediaThumbnail ->{
                    // Images and videos show no audio controls, and these views are hidden
                    // explicitly because a recycled holder may have shown them for audio.
                    binding.playButton.visibility = View.GONE
                    binding.playStatusText.visibility = View.GONE
                    Glide.with(binding.mediaThumbnail)
                        .load(it.thumbnailUrl)
                        .apply(ValrezaGlide.thumbnailOptions())
                        .centerCrop()
                        .into(binding.mediaThumbnail)
                }
                is BuyMediaThumbnailData.AudioBuyMediaThumbnail -> {
                    // Without an audio URL no player or click handler is created for this item.
                    if (it.audioDataUrl != null) {
                        binding.playButton.visibility = View.VISIBLE
                        binding.playStatusText.visibility = View.VISIBLE
                        binding.playButton.setImageResource(R.drawable.ic_play_audio_chat_item_my)
                        // A null or blank thumbnail URL falls back to the voice-message background
                        // drawable.
                        if (!it.thumbnailUrl.isNullOrBlank()) {
                            Glide.with(binding.mediaThumbnail)
                                .load(it.thumbnailUrl)
                                .apply(ValrezaGlide.thumbnailOptions())
                                .centerCrop()
                                .into(binding.mediaThumbnail)
                        } else {
                            Glide.with(binding.mediaThumbnail)
                                .load(R.drawable.bg_voice_message)
                                .apply(ValrezaGlide.thumbnailOptions())
                                .centerCrop()
                                .into(binding.mediaThumbnail)
                        }
                        // The player is stored in the field so releasePlayer and scope
                        // cancellation can reach it, while the local val binds the click and state
                        // handlers to this exact instance. An earlier, different player is released
                        // first; the factory hands back the same cached player for the same message,
                        // and releasing that one would restart it.
                        val player = playerRepository.createPlayerForUrl(it.audioDataUrl, content.id).also {
                            if (this.player !== it) releasePlayer()
                            this.player = it
                        }
                        binding.mediaPreview.setOnClickListener {
                            // Each tap toggles playback based on the player's current isPlaying
                            // flag.
                            if (player.isPlaying()) {
                                player.pause()
                            } else {
                                player.play()
                            }
                        }

                        // On each playbackState change the icon becomes pause for Playing, the
                        // circle progress drawable for Idle, and play otherwise. Collection runs
                        // in itemScope, so it stops when that scope is cancelled.
                        player.playbackState.asFlow().takeWhile { player === this.player }.onEach {
                            binding.playButton.setImageResource(
                                when (it) {
                                    is PlayerState.Playing -> R.drawable.ic_pause_audio_chat_item
                                    is PlayerState.Idle -> R.drawable.circle_progress_bar
                                    else -> R.drawable.ic_play_audio_chat_item_my
                                }
                            )
                            // Active states show the current position and Stopped shows the full
                            // duration, both divided by 1000 to whole seconds and printed as
                            // mm:ss; e.g. 125000 gives 125 s, 125/60 = 2 and 125%60 = 5, so
                            // "02:05". Every other state clears the text.
                            binding.playStatusText.text = if (it is PlayerState.ActiveState){
                                (player.getPosition()/1000).run {
                                    "${String.format("%02d", this / 60)}:${String.format(
                                        "%02d",
                                        this % 60
                                    )}"
                                }
                            } else if (it is PlayerState.Stopped) {
                                player.getDuration().div(1000).run {
                                    "${String.format("%02d", this / 60)}:${String.format(
                                        "%02d",
                                        this % 60
                                    )}"
                                }
                            } else {
                                ""
                            }
                        }.valrezaLaunchIn(itemScope)
                    }
                }
            }
        }
        // A media set has one price of its own; otherwise the attachment prices are summed
        binding.mediaPrice.text = String.format("%,d",if (isMediaSet) mediaSet?.mediaSetPrice else content.attachmentData?.fold(0){ acc, data -> acc + data.price})
    }

    /**
     * Releases and forgets the current player; with no player it does nothing.
     */
    fun releasePlayer() {
        player?.release()
        player = null
    }
    companion object {
        /**
         * Same tag string that bindToContent passes inline to Log.debug.
         */
        const val logTag = "BuyMediaContentVHHelper"
    }
}
