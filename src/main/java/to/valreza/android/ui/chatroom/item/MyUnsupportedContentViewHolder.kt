/*
 * Renders a placeholder chat item for unsupported content on top of MyChatContentViewHolder,
 * showing either the bubble or a deleted layout. No data is bound and no long-click handler is
 * attached.
 */
package to.valreza.android.ui.chatroom.item

import android.view.View
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.db.model.ChatContent
import to.valreza.android.db.model.ChatOnlineContent
import to.valreza.android.ui.chatroom.ChatRoomCallbacks
import app.databinding.ItemChatContentMyUnsupportedBinding

class MyUnsupportedContentViewHolder (
    itemScope: CoroutineScope,
    private val binding: ItemChatContentMyUnsupportedBinding,
    eventListener: ChatRoomCallbacks
) : MyChatContentViewHolder(
    itemScope,
    binding.root,
    eventListener = eventListener
) {
    companion object {
        const val TAG = "MyUnsupportedContentVH"
    }

    override fun bindContentBody(content: ChatContent?) {
        // 삭제 여부에 따라 보여지는것 제어.
        val isDeletedContent = content is ChatOnlineContent && content.isDeleted

        // Content that is null or not ChatOnlineContent counts as not deleted, so the bubble
        // shows.
        binding.chatBubble.visibility = if (isDeletedContent) View.GONE else View.VISIBLE
        binding.deletedItemLayout.visibility = if (isDeletedContent) View.VISIBLE else View.GONE
    }
}
