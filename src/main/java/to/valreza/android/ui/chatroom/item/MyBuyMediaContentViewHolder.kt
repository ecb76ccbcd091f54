/*
 * Binds the sender's own media-purchase chat item. BuyMediaContentViewHolderHelper fills the
 * shared buy-media layout, and this holder wires clicks and long presses on the bubble, preview
 * and text. Only online content is bound, and the first attachment's type decides which handlers
 * are attached and which reply-preview string a long press sends.
 */
package to.valreza.android.ui.chatroom.item

import app.databinding.ItemChatContentMyBuyMediaBinding
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.R
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.ui.chatroom.ChatRoomCallbacks
import to.valreza.android.ui.chatroom.PlayerFactory

class MyBuyMediaContentViewHolder(
    itemScope: CoroutineScope,
    private val binding: ItemChatContentMyBuyMediaBinding,
    playerRepository: PlayerFactory,
    eventListener: ChatRoomCallbacks,
    private val onChatLongClicked: (String) -> Unit
): MyChatContentViewHolder(itemScope, binding.root, eventListener) {

    companion object {
        const val TAG = "MyBuyMediaContentVH"
    }

    private val buyMediaHelper = BuyMediaContentViewHolderHelper(itemScope, binding.buyMediaContentLayout, true, this, playerRepository)

    override fun bindContentBody(content: ChatContent?) {
        val context = binding.root.context
        // Cleared before any early return, so a recycled holder showing offline content keeps no
        // click handler from an earlier item.
        binding.chatBubble.setOnClickListener(null)
        binding.buyMediaContentLayout.mediaPreview.setOnClickListener(null)
        binding.buyMediaContentLayout.text.setOnClickListener(null)

        if (content !is ChatOnlineContent) {
            return
        }

        buyMediaHelper.bindToContent(content)

        val mediaType = content.attachments?.firstOrNull()?.type
        if (mediaType == null) {
            return
        }

        listOf(
            binding.chatBubble,
            binding.buyMediaContentLayout.mediaPreview,
            binding.buyMediaContentLayout.text
        ).forEach { view ->
            if (mediaType != "audio") {
                // Audio items get no click handler from this loop, so a tap does not open the
                // content, but they still get the long press below.
                view.setOnClickListener {
                    eventListener.onChatContentClicked(content)
                }
            }
            view.setOnLongClickListener {
                // Types other than image, video or audio map to null, so the long press is
                // consumed without calling onChatLongClicked.
                val messageText = when (mediaType) {
                    "image" -> context.getString(R.string.chat_item_reply_body_media_purchase_image)
                    "video" -> context.getString(R.string.chat_item_reply_body_media_purchase_video)
                    "audio" -> context.getString(R.string.chat_item_reply_body_media_purchase_audio)
                    else -> null
                }
                messageText?.let(onChatLongClicked)

                true
            }
        }
    }
}
