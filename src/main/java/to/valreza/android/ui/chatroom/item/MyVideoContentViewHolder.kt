/*
 * Binds the sender's own video chat item, looking up its views through Id constants on itemView.
 * For online content, taps on the state icon, video view and thumbnail all report the same content
 * to onChatContentClicked. A deleted online message swaps the player and click container for a
 * deleted-file notice. Anything else shows the player and lets VideoContentViewHolderHelper bind
 * the video. When the content is online, it also adds long presses that send a video reply-preview
 * string.
 */
package to.valreza.android.ui.chatroom.item

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.R
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.ui.chatroom.ChatRoomCallbacks

class MyVideoContentViewHolder(
    itemScope: CoroutineScope,
    itemView: View,
    eventListener: ChatRoomCallbacks,
    private val onChatLongClicked: (String) -> Unit
): MyChatContentViewHolder(itemScope, itemView, eventListener) {

    companion object {
        const val TAG = "MyVideoContentVH"
    }

    private val videoHelper = VideoContentViewHolderHelper(true, this)

    override fun bindContentBody(content: ChatContent?) {

        // Kept as a flag because content is nullable and the later checks need the type test
        // again; the explicit cast below relies on this flag being true.
        val isFromOnlineChat = content is ChatOnlineContent

        if (content is ChatOnlineContent) {
            itemView.findViewById<ImageView>(R.id.videoStateIcon).setOnClickListener {
                eventListener.onChatContentClicked(content)
            }
            itemView.findViewById<VideoView>(R.id.videoView).setOnClickListener {
                eventListener.onChatContentClicked(content)
            }
            itemView.findViewById<ImageView>(R.id.videoThumbnailImage).setOnClickListener {
                eventListener.onChatContentClicked(content)
            }
        }

        // Deletion is only checked for online content, so offline or null content always takes the
        // else branch.
        if (isFromOnlineChat && (content as ChatOnlineContent).isDeleted) {
            itemView.findViewById<FrameLayout>(R.id.videoPlayerLayout).visibility = View.GONE
            itemView.findViewById<FrameLayout>(R.id.clickContainer).visibility = View.GONE
            itemView.findViewById<ConstraintLayout>(R.id.videoFileDeletedContainer).visibility = View.VISIBLE
        } else {
            itemView.findViewById<FrameLayout>(R.id.videoPlayerLayout).visibility = View.VISIBLE
            itemView.findViewById<ConstraintLayout>(R.id.videoFileDeletedContainer).visibility = View.GONE

            // Called for every item that is not a deleted online message, including null and
            // offline content, so the helper receives whatever the adapter supplied.
            videoHelper.bindToContent(content)

            if (isFromOnlineChat) {
                listOf(
                    itemView.findViewById<FrameLayout>(R.id.videoPlayerLayout),
                    itemView.findViewById<VideoView>(R.id.videoView),
                    itemView.findViewById<ImageView>(R.id.videoThumbnailImage),
                    itemView.findViewById<ImageView>(R.id.videoStateIcon)
                ).forEach {
                    it.setOnLongClickListener {
                        val messageText = itemView.context.getString(R.string.chat_item_reply_body_video)
                        onChatLongClicked(messageText)
                        true
                    }
                }
            }
        }
    }
}
