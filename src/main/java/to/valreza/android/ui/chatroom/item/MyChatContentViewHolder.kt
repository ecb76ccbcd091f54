/*
 * Base view holder for chat messages sent by the current user. bindContent stores the content,
 * binds the timestamp, sets the send-status indicators and then hands off to the subclass's
 * bindContentBody. Local content shows either the progress view or the failed button, and it hides
 * the time and read labels. Online content hides both indicators and shows the labels. The failed
 * button is wired once at construction and reads whichever content was bound most recently.
 */
package to.valreza.android.ui.chatroom.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.R
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatLocalContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.ui.chatroom.ChatRoomCallbacks
import to.valreza.android.utils.Log

abstract class MyChatContentViewHolder(
    itemScope: CoroutineScope,
    itemView: View,
    val eventListener: ChatRoomCallbacks,
) : ChatContentViewHolder(itemScope, itemView) {

    companion object {
        const val TAG = "MyChatContentVH"

        // Only locally pending messages can be acted on from the failed indicator.
        private fun onSendFailedClicked(self: MyChatContentViewHolder, view: View) {
            val chatLocalContent = self.chatContent as? ChatLocalContent
            if (chatLocalContent != null) {
                self.eventListener.onLocalMessageCancelled(chatLocalContent.localId)
            } else {
                Log.warn(TAG, "content is not local content")
            }
        }
    }

    /**
     * This is replaced on every bindContent call and stays null until the first bind.
     */
    protected var chatContent: ChatContent? = null

    /**
     * It is open so subclasses can override it, and it is resolved from itemView once, during
     * construction.
     */
    open val sendProgressView: View = itemView.findViewById<ImageView>(R.id.sendProgress)
    private val sendFailedButton: View = itemView.findViewById<AppCompatImageButton>(R.id.sendFailedButton)

    init {
        sendFailedButton.setOnClickListener { view ->
            onSendFailedClicked(this, view)
        }
    }

    fun bindContent(content: ChatContent?, timeStamp: String, hasTimeStamp: Boolean) {
        chatContent = content
        bindTimeStamp(timeStamp, hasTimeStamp)
        if (content is ChatLocalContent) {
            Log.verbose(TAG, "status: ${content.status}")
            // statusText drives the indicators. "failed" shows only the failed button, "sent"
            // shows neither, and any other value shows only the progress view.
            when (content.status) {
                "failed" -> {
                    sendProgressView.visibility = View.GONE
                    sendFailedButton.visibility = View.VISIBLE
                }
                "sent" -> {
                    sendProgressView.visibility = View.GONE
                    sendFailedButton.visibility = View.GONE
                }
                else -> {
                    sendProgressView.visibility = View.VISIBLE
                    sendFailedButton.visibility = View.GONE
                }
            }
            itemView.findViewById<TextView>(R.id.timeLabel).visibility = View.GONE
            // The read label is looked up with a safe call, so a layout without it is skipped. The
            // time label is expected to be present.
            itemView.findViewById<TextView>(R.id.readLabel)?.visibility = View.GONE
        } else if (content is ChatOnlineContent) {
            sendProgressView.visibility = View.GONE
            sendFailedButton.visibility = View.GONE
            itemView.findViewById<TextView>(R.id.timeLabel).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.readLabel)?.visibility = View.VISIBLE
        }
        // This runs for every content, including null. For null or other content types, the
        // indicators and labels above keep whatever visibility the previous bind left.
        bindContentBody(content)
    }

    abstract fun bindContentBody(content: ChatContent?)
}
