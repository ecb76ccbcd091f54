/*
 * Binds a received video message row in the chat room. On each bind, online content gets tap
 * handlers on the thumbnail, the video and the play icon, and all three report the content to the
 * shared ChatRoomCallbacks. A revoked message hides the media and deleted frames and shows the
 * revoked placeholder. Any other content shows the media frame, hands the media to the helper,
 * and, if online, makes long presses send a localized reply label to onChatLongClicked. Listeners
 * are set again on every bind because the holder's views are recycled across rows.
 */
package to.valreza.android.ui.chatroom.item

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.R
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.Profile
import to.valreza.android.ui.chatroom.ChatRoomCallbacks

class OtherVideoContentViewHolder(
    itemScope: CoroutineScope,
    itemView: View,
    private val eventListener: ChatRoomCallbacks,
    private val onChatLongClicked: (text: String) -> Unit
) : OtherChatContentViewHolder(itemScope, itemView, eventListener) {

    /**
     * Created once per holder and reused: each non-revoked bind calls bindToContent with the new
     * content.
     */
    val helper = VideoContentViewHolderHelper(false, this)

    /**
     * These three tap handlers are wired only inside the ChatOnlineContent check in bindContent,
     * so the cast here always sees online content.
     */
    private fun onImageClicked(content: ChatContent, v: View) {
        eventListener.onChatContentClicked(content as ChatOnlineContent)
    }

    private fun onVideoClicked(content: ChatContent, v: View) {
        eventListener.onChatContentClicked(content as ChatOnlineContent)
    }

    private fun onPlayClicked(content: ChatContent, v: View) {
        eventListener.onChatContentClicked(content as ChatOnlineContent)
    }

    /**
     * contentView is the item view and is only used to reach a Context for the string. Returning
     * true consumes the long press, so no ordinary click fires after it.
     */
    private fun onReplyLongClicked(contentView: View, v: View): Boolean {
        val longClickText = contentView.context.getString(R.string.chat_item_reply_body_video)
        onChatLongClicked(longClickText)
        return true
    }

    /**
     * With null content, isOnlineContent is false and the revoked test fails. The else branch then
     * shows the media frame and calls helper.bindToContent(null), and no click or long-click
     * listeners are attached.
     */
    override fun bindContent(senderProfile: LiveData<Profile?>?, content: ChatContent?): Unit =
        with(itemView) {
            val isOnlineContent = content is ChatOnlineContent
            if (content is ChatOnlineContent) {
                findViewById<ImageView>(R.id.chat_image_content)
                    .setOnClickListener { onImageClicked(content, it) }
                findViewById<VideoView>(R.id.chat_video_content)
                    .setOnClickListener { onVideoClicked(content, it) }
                findViewById<ImageView>(R.id.chat_video_play)
                    .setOnClickListener { onPlayClicked(content, it) }
            }
            // Revoked online content never reaches the helper, so its media is not bound. The tap
            // listeners set just above are still in place.
            if (content is ChatOnlineContent && content.isDeleted) {
                findViewById<FrameLayout>(R.id.chat_online_content_container).isVisible = false
                findViewById<FrameLayout>(R.id.chat_online_deleted_container).isVisible = false
                findViewById<ConstraintLayout>(R.id.chat_revoked_container).isVisible = true
            } else {
                findViewById<FrameLayout>(R.id.chat_online_content_container).isVisible = true
                findViewById<ConstraintLayout>(R.id.chat_revoked_container).isVisible = false
                helper.bindToContent(content)

                if (isOnlineContent) {
                    // All four media views share one handler, so a long press anywhere on the
                    // media gives the same reply label; this@with is the item view.
                    listOf(
                        findViewById<FrameLayout>(R.id.chat_online_content_container),
                        findViewById<VideoView>(R.id.chat_video_content),
                        findViewById<ImageView>(R.id.chat_video_play),
                        findViewById<ImageView>(R.id.chat_image_content),
                    ).forEach { it.setOnLongClickListener { View -> onReplyLongClicked(this@with, View) } }
                }
            }
        }

    companion object {
        private const val TAG = "OtherVideoContentVH"
    }
}
