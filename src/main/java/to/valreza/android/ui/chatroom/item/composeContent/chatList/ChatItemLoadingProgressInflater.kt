/*
 * A stateless singleton that turns the loading-progress item layout into an
 * ItemChatLoadingProgressBinding, for code that takes the inflater as a plain function value.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatList

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemChatLoadingProgressBinding

/**
 * Function reference to [ItemChatLoadingProgressBinding.inflate].
 */
internal object ChatItemLoadingProgressInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemChatLoadingProgressBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemChatLoadingProgressBinding {
        // The arguments go through untouched; whether the root is attached depends only on
        // attachToParent.
        return ItemChatLoadingProgressBinding.inflate(inflater, parent, attachToParent)
    }
}
