/*
 * Binds one media entry in the chat-room drawer. It parses the entry's data JSON into thumbnail
 * data, loads the image with Glide, shows a lock icon when the media is unavailable, and forwards
 * taps with the message id and index to the click listener. Any failure while parsing or setting
 * up the load is caught and logged, leaving the views as they were.
 */
package to.valreza.android.ui.chatroom.drawer

import android.view.View

import androidx.lifecycle.LifecycleOwner

import chatroom.drawer.ChatMediaClickListener
import chatroom.drawer.ChatRoomDrawerMediaAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import app.databinding.ChatRoomDrawerMediaBinding

import to.valreza.android.R
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.ChatMediaThumbnailData
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ListGroupViewHolder
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.Log

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import jp.wasabeef.glide.transformations.BlurTransformation

class ChatRoomDrawerMediaViewHolder(
    private val lifecycleOwner: LifecycleOwner,
    adapter: ChatRoomDrawerMediaAdapter,
    private val binding: ChatRoomDrawerMediaBinding
) : ListGroupViewHolder(lifecycleOwner, adapter, binding.root) {

    fun bind(item: ChatMediaListItem, eventListener: ChatMediaClickListener) {
        val context = binding.root.context
        val dmAlbum = item.media
        try {
            // The data is turned into a JSON string and parsed again into ChatMediaThumbnailData.
            // A null result throws, so the catch below logs it and skips the rest of the binding.
            val thumbnail = JsonUtils.fromJson(dmAlbum.data.rawData, ChatMediaThumbnailData::class.java)
                ?: throw IllegalStateException("invalid thumbnail data")

            Glide.with(context)
                .load(
                    if (dmAlbum.mediaType == "audio") {
                        // Audio with a null, empty or blank thumbnail URL falls back to the
                        // voice-message drawable; other media types load the URL as it is.
                        if (thumbnail.thumbnailUrl.isNullOrBlank()) {
                            context.getDrawable(R.drawable.bg_voice_message)
                        } else {
                            thumbnail.thumbnailUrl
                        }
                    } else {
                        thumbnail.thumbnailUrl
                    }
                )
                .apply(ValrezaGlide.defaultOptions())
                .also {
                    if (!dmAlbum.available && dmAlbum.mediaType != "audio") {
                        it.apply(RequestOptions.bitmapTransform(BlurTransformation(4)))
                    }
                }
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.image)

            // The lock icon depends on availability alone, whatever the media type.
            binding.lockedIcon.visibility = if (dmAlbum.available) View.GONE else View.VISIBLE

            binding.root.setOnClickListener { eventListener.onMediaClick(dmAlbum.msgId, dmAlbum.idx) }
        } catch (e: Exception) {
            Log.errorWithThrowable("ListGroupVH", "bind failed", e)
        }
    }
}
