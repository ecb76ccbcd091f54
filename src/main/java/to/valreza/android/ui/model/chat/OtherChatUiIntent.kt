/*
 * Sealed intents for reaction and profile clicks. OnReactionClick carries no data, so a single
 * object serves every use.
 */
package to.valreza.android.ui.model.chat

import to.valreza.android.model.Profile

sealed interface OtherChatUiIntent {
    object OnReactionClick : OtherChatUiIntent
    data class OnProfileClick(val profile: Profile) : OtherChatUiIntent
}
