/*
 * Renders an image message sent by the current user, on top of the shared status handling in
 * MyChatContentViewHolder. For online content, it wires taps on the image and its button to
 * onChatContentClicked and shows either the image or a deleted placeholder. For images that are
 * not deleted, it also adds long-press reply handling. Image loading itself is delegated to
 * ImageContentViewHolderHelper. Content that is not online goes straight to the helper without any
 * listeners.
 */
package to.valreza.android.ui.chatroom.item

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.R
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.ui.chatroom.ChatRoomCallbacks

class MyImageContentViewHolder(
    itemScope: CoroutineScope,
    itemView: View,
    eventListener: ChatRoomCallbacks,
    val onChatLongClicked: (String) -> Unit,
) : MyChatContentViewHolder(itemScope, itemView, eventListener) {

    val imageEventListener: ChatRoomCallbacks = eventListener

    companion object {
        /**
         * Both click handlers cast to ChatOnlineContent without checking. The cast holds because
         * they are only attached inside the online branch of bindContentBody.
         */
        private fun onImageButtonClicked(
            self: MyImageContentViewHolder,
            content: ChatContent,
            view: View,
        ) {
            self.imageEventListener.onChatContentClicked(content as ChatOnlineContent)
        }

        private fun onImageViewClicked(
            self: MyImageContentViewHolder,
            content: ChatContent,
            view: View,
        ) {
            self.imageEventListener.onChatContentClicked(content as ChatOnlineContent)
        }

        /**
         * It fetches the localized image reply label through the itemView context and returns
         * true, so the long press is consumed.
         */
        fun onImageLongClicked(
            self: MyImageContentViewHolder,
            itemView: View,
            v: View,
        ): Boolean {
            self.onChatLongClicked(itemView.context.getString(R.string.chat_item_reply_body_image))
            return true
        }
    }

    /**
     * This is initialized after the superclass constructor, which is fine because bindContentBody
     * only runs from later bindContent calls.
     */
    private val imageHelper = ImageContentViewHolderHelper(true, this)

    override fun bindContentBody(content: ChatContent?) {
        arrayOf(
            itemView.findViewById<FrameLayout>(R.id.imageLayout),
            itemView.findViewById<ImageView>(R.id.imageView),
            itemView.findViewById<ImageView>(R.id.imageButton)
        ).forEach { it.setOnLongClickListener(null) }
        if (content is ChatOnlineContent) {
            itemView.findViewById<ImageView>(R.id.imageButton).setOnClickListener { view ->
                onImageButtonClicked(this, content, view)
            }
            itemView.findViewById<ImageView>(R.id.imageView).setOnClickListener { view ->
                onImageViewClicked(this, content, view)
            }
            // Deleted messages show a placeholder instead of the image.
            if (content.isDeleted) {
                // The overlay is hidden together with the image, so nothing covers the deleted
                // placeholder.
                itemView.findViewById<FrameLayout>(R.id.imageLayout).visibility = View.GONE
                itemView.findViewById<FrameLayout>(R.id.imageOverlay).visibility = View.GONE
                itemView.findViewById<ConstraintLayout>(R.id.deletedLayout).visibility = View.VISIBLE
            } else {
                itemView.findViewById<FrameLayout>(R.id.imageLayout).visibility = View.VISIBLE
                itemView.findViewById<ConstraintLayout>(R.id.deletedLayout).visibility = View.GONE
                imageHelper.bindImage(content)
                arrayOf(
                    itemView.findViewById<FrameLayout>(R.id.imageLayout),
                    itemView.findViewById<ImageView>(R.id.imageView),
                    itemView.findViewById<ImageView>(R.id.imageButton)
                ).forEach {
                    it.setOnLongClickListener { v ->
                        onImageLongClicked(this, itemView, v)
                    }
                }
            }
        } else {
            // Local or null content is still passed to the helper, but no click or long-press
            // listeners are attached for it.
            itemView.findViewById<ImageView>(R.id.imageButton).setOnClickListener(null)
            itemView.findViewById<ImageView>(R.id.imageView).setOnClickListener(null)
            imageHelper.bindImage(content)
        }
    }
}
