/*
 * A single shared instance that has the function type ItemChatFollowButtonBinding.inflate takes,
 * so it can be passed wherever a three-argument inflater is expected.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatList

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemChatFollowButtonBinding

/**
 * Function reference to [ItemChatFollowButtonBinding.inflate].
 */
internal object ChatItemFollowButtonInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemChatFollowButtonBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemChatFollowButtonBinding {
        // Passes the arguments through unchanged, so every call returns a new binding.
        return ItemChatFollowButtonBinding.inflate(inflater, parent, attachToParent)
    }
}
