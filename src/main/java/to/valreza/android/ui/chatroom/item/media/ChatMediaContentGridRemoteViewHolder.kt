/*
 * Shows a chat media item that is already on the server as a thumbnail, with a watermark when the
 * item has one. Taps and long presses go to the listener. The listeners are attached once per
 * holder and read the last bound item, so a recycled holder always reports the item it currently
 * shows.
 */
package to.valreza.android.ui.chatroom.item.media

import android.view.View
import com.bumptech.glide.Glide
import app.databinding.ItemChatContentMediaGridRemoteBinding
import to.valreza.android.model.WatermarkSize
import to.valreza.android.ui.model.chat.ChatMediaContentUi
import to.valreza.android.utils.ValrezaGlide

class ChatMediaContentGridRemoteViewHolder(
    private val binding: ItemChatContentMediaGridRemoteBinding,
    private val intentListener: ChatMediaItemListener
) : ChatMediaContentBaseViewHolder(binding.root) {

    /**
     * Stays null until the first bind; a tap before then does nothing.
     */
    private var remoteItem: ChatMediaContentUi.Remote? = null

    init {
        binding.root.setOnClickListener(::handleClick)
        binding.root.setOnLongClickListener(::handleLongClick)
    }

    fun bind(item: ChatMediaContentUi.Remote) {
        remoteItem = item
        binding.remoteMedia = item

        bindThumbnail(item)

        binding.executePendingBindings()
    }

    fun bindThumbnail(item: ChatMediaContentUi.Remote) {
        val context = binding.root.context

        val thumbnailUrl = item.thumbnailUrl
        if (thumbnailUrl != null) {
            // A watermark size is computed only when the item has a watermark, at 90% of the
            // standard size; a standard size of 100 gives 90.
            val watermarkSize = item.watermark?.run {
                WatermarkSize(ValrezaGlide.defaultPaddingPx(context) * 0.9f)
            }
            ValrezaGlide.loadImage(
                source = thumbnailUrl,
                target = binding.mediaImage,
                watermark = item.watermark,
                watermarkSize = watermarkSize
            )
        } else {
            // With no thumbnail the image view is cleared, so a recycled cell does not keep the
            // previous item's picture.
            Glide
                .with(binding.mediaImage)
                .clear(binding.mediaImage)
        }
    }

    private fun handleClick(view: View) {
        val item = remoteItem
        if (item != null) {
            intentListener.onItemClick(item)
        }
    }

    private fun handleLongClick(view: View): Boolean {
        intentListener.onItemLongClick()
        // Returning true consumes the long press, so it is not also delivered as a tap.
        return true
    }

    companion object {
        const val TAG = "ChatMediaContentGridRemoteViewHolder"
    }
}
