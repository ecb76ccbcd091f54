/*
 * Renders an image chat item built on OtherChatContentViewHolder, switching between the image
 * bubble and a deleted placeholder and routing taps and long presses to callbacks. bindContent
 * acts only on ChatOnlineContent; any other content leaves views and listeners untouched. Views
 * are looked up through R.id on every bind, and the image loading itself is delegated to
 * ImageContentViewHolderHelper. Both image taps report the whole message to
 * eventListener.onChatContentClicked, while long presses pass a fixed reply-preview string to
 * onChatLongClicked.
 */
package to.valreza.android.ui.chatroom.item

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.R
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.Profile
import to.valreza.android.ui.chatroom.ChatRoomCallbacks

class OtherImageViewHolder (
    itemScope: CoroutineScope,
    itemView: View,
    private val eventListener: ChatRoomCallbacks,
    private val onChatLongClicked: (content: String) -> Unit
) : OtherChatContentViewHolder(
    itemScope,
    itemView,
    eventListener = eventListener
) {
    companion object {
        const val TAG = "OtherImageVH"
    }

    /**
     * Created once per holder and reused on every bind of a non-deleted message.
     */
    private val imageHelper = ImageContentViewHolderHelper(false, this)

    private fun onPrimaryImageClick(content: ChatContent?, view: View) {
        // The cast holds because this listener is attached only after bindContent has seen a
        // ChatOnlineContent.
        val chatOnlineContent = content as ChatOnlineContent

        eventListener.onChatContentClicked(chatOnlineContent)
    }

    private fun onSecondaryImageClick(content: ChatContent?, view: View) {
        val chatOnlineContent = content as ChatOnlineContent

        eventListener.onChatContentClicked(chatOnlineContent)
    }

    /**
     * The first parameter is the item view, used only for its Context to read the preview string;
     * returning true consumes the long press.
     */
    private fun onImageLongClick(context: View, view: View): Boolean {
        val copyContent = context.context.getString(R.string.chat_item_reply_body_image)
        onChatLongClicked(copyContent)
        return true
    }

    override fun bindContent(sender: LiveData<Profile?>?, content: ChatContent?) {
        val isOnlineContent = (content is ChatOnlineContent)

        if (isOnlineContent) {
            // Each listener captures the content of this bind, so every rebind replaces it to
            // point at the current message.
            itemView.findViewById<ImageView>(R.id.contentImage1).setOnClickListener {
                onPrimaryImageClick(content, it)
            }

            itemView.findViewById<ImageView>(R.id.contentImage2).setOnClickListener {
                onSecondaryImageClick(content, it)
            }
        }

        if (isOnlineContent) {
            if ((content as ChatOnlineContent).isDeleted) {
                // A deleted message hides both the text bubble and the image bubble and leaves
                // only the placeholder visible.
                itemView.findViewById<FrameLayout>(R.id.chatBubble).visibility = View.GONE
                itemView.findViewById<FrameLayout>(R.id.chatBubbleImage).visibility = View.GONE
                itemView.findViewById<ConstraintLayout>(R.id.deletedItemLayout).visibility = View.VISIBLE
            } else {
                // The bubbles are restored and the placeholder hidden before binding, because a
                // recycled holder may still show a deleted layout.
                itemView.findViewById<FrameLayout>(R.id.chatBubble).visibility = View.VISIBLE
                itemView.findViewById<FrameLayout>(R.id.chatBubbleImage).visibility = View.VISIBLE
                itemView.findViewById<ConstraintLayout>(R.id.deletedItemLayout).visibility = View.GONE
                imageHelper.bind(content)

                // Long press is set on the bubble and on both images, so pressing anywhere on the
                // message gives the same reply preview.
                arrayOf(
                    itemView.findViewById<FrameLayout>(R.id.chatBubble),
                    itemView.findViewById<ImageView>(R.id.contentImage2),
                    itemView.findViewById<ImageView>(R.id.contentImage1)
                ).forEach {
                    it.setOnLongClickListener { view ->
                        onImageLongClick(itemView, view)
                    }
                }
            }
        }
    }
}
