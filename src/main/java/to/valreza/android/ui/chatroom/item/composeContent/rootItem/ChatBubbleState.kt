/*
 * Says whether a chat item gets a bubble; Enabled may carry padding and dark-background overrides,
 * read through getters, while Disabled carries nothing.
 */
package to.valreza.android.ui.chatroom.item.composeContent.rootItem

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable

@Immutable
sealed class ChatBubbleState {
    /**
     * Both fields default to null, so Enabled() alone holds no overrides.
     */
    data class Enabled(
        internal val padding: PaddingValues? = null,
        internal val isDarkBackgroundColor: Boolean? = null
    ) : ChatBubbleState() {

        fun getPaddingValue(): PaddingValues? {
            return padding
        }

        fun getDarkBackgroundColor(): Boolean? {
            return isDarkBackgroundColor
        }
    }

    object Disabled : ChatBubbleState()
}
