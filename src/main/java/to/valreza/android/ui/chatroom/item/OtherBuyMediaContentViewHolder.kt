/*
 * Binds a chat item for media bought from another user. Media rendering goes to a
 * BuyMediaContentViewHolderHelper, built once per holder from the shared PlayerFactory. On each
 * bind, the bubble click is reset and the helper binds the online content. The type of the first
 * attachment then decides the click and long-press behaviour of the bubble, the preview and the
 * text.
 */
package to.valreza.android.ui.chatroom.item

import androidx.lifecycle.LiveData
import app.databinding.ItemChatContentOtherBuyMediaBinding
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.R
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.Profile
import to.valreza.android.ui.chatroom.ChatRoomCallbacks
import to.valreza.android.ui.chatroom.PlayerFactory

class OtherBuyMediaContentViewHolder(
    itemScope: CoroutineScope,
    val binding: ItemChatContentOtherBuyMediaBinding,
    playerRepository: PlayerFactory,
    private val eventListener: ChatRoomCallbacks,
    private val onChatLongClicked: (String) -> Unit,
) : OtherChatContentViewHolder(itemScope, binding.root, eventListener) {

    private val buyMediaHelper: BuyMediaContentViewHolderHelper =
        BuyMediaContentViewHolderHelper(itemScope, binding.buyMediaContentLayout, false, this, playerRepository)

    override fun bindContent(profile: LiveData<Profile?>?, content: ChatContent?) {
        val context = binding.root.context
        // Clears the clicks left from an earlier bind before the helper installs the audio
        // preview's play toggle, because content that is not online, has no attachment type or
        // is audio sets no new one here.
        binding.chatBubble.setOnClickListener(null)
        binding.buyMediaContentLayout.mediaPreview.setOnClickListener(null)
        binding.buyMediaContentLayout.text.setOnClickListener(null)
        if (content is ChatOnlineContent) {
            buyMediaHelper.bindToContent(content)

            // Only the first attachment's type counts; if there are no attachments or the type is
            // null, no listeners are added at all.
            val mediaType = content.attachments?.firstOrNull()?.type
            mediaType?.let {
                for (view in listOf(
                    binding.chatBubble, binding.buyMediaContentLayout.mediaPreview, binding.buyMediaContentLayout.text
                )) {
                    // Audio items are not opened on click
                    if (mediaType != "audio") {
                        // Tapping image or video items passes the content to onChatContentClicked
                        // to open it.
                        view.setOnClickListener {
                            eventListener.onChatContentClicked(content)
                        }
                    }
                    view.setOnLongClickListener {
                        // The type picks the reply text: for example "video" gives the video
                        // purchase string. Any other type gives null, and nothing is sent.
                        val strRes = when (mediaType) {
                            "image" -> context.getString(R.string.chat_item_reply_body_media_purchase_image)
                            "video" -> context.getString(R.string.chat_item_reply_body_media_purchase_video)
                            "audio" -> context.getString(R.string.chat_item_reply_body_media_purchase_audio)
                            else -> null
                        }
                        if (strRes != null) {
                            onChatLongClicked(strRes)
                        }
                        // The press is always reported as handled, even when no reply text was
                        // found.
                        true
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "OtherBuyMediaContentVH"
    }
}
