/*
 * Shows another user's message of a type this screen cannot render, switching between the chat
 * bubble and a deleted placeholder.
 */
package to.valreza.android.ui.chatroom.item

import android.view.View
import androidx.lifecycle.LiveData
import app.databinding.ChatContentOtherUnsupportedBinding
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.model.Profile
import to.valreza.android.ui.chatroom.ChatRoomCallbacks

class OtherUnsupportedContentViewHolder(
    itemScope: CoroutineScope,
    private val binding: ChatContentOtherUnsupportedBinding,
    eventListener: ChatRoomCallbacks,
) : OtherChatContentViewHolder(itemScope, binding.root, eventListener) {

    companion object {
        const val TAG = "OtherUnsupportedContentVH"
    }

    override fun bindContent(profile: LiveData<Profile?>?, content: ChatContent?) {
        // Only online content flagged as deleted counts here, so local or null content always
        // shows the bubble. The two views are set to opposite states, so exactly one of them is
        // visible after each bind.
        val deleted = content is ChatOnlineContent && content.isDeleted
        binding.chatBubble.visibility = if (deleted) View.GONE else View.VISIBLE
        binding.deletedItemLayout.visibility = if (deleted) View.VISIBLE else View.GONE
    }
}
