/*
 * Forwards a chosen long-press dropdown item to the caller as a ChatMessageMenuItem; an item of
 * another type, or a missing callback, is logged as a Throwable instead.
 */
package to.valreza.android.ui.chatroom.item.composeContent

import androidx.compose.foundation.layout.BoxScope
import to.valreza.android.model.ChatMessageMenuItem
import to.valreza.android.ui.model.component.ValrezaDropDownItem
import to.valreza.android.utils.logThrowable

class LongPressMenuItemHandler(private val thisBox: BoxScope,
                               private val onLongPressedMenuTypeSelected: ((ChatMessageMenuItem) -> Unit)?
) {
    operator fun invoke(it: ValrezaDropDownItem) {
        val type = (it.originalType as? ChatMessageMenuItem)
        // Copied to a local so the null check smart-casts the nullable property for the call
        // below.
        val onMenuTypeSelected = onLongPressedMenuTypeSelected
        if (type != null && onMenuTypeSelected != null) {
            onMenuTypeSelected.invoke(type)
        } else {
            Throwable("ChatItemLongPressedMenu not found").logThrowable()
        }
    }

}
