/*
 * Defines group-chat intents as a sealed hierarchy separate from the other chat intents.
 */
package to.valreza.android.ui.model.chat

import to.valreza.android.model.ChatNoticeSubsPlanList

sealed interface GroupChatUiIntent {
    data class OnSelectedMembershipGroupMessageTargetClick(
        val selectedMemberships: ChatNoticeSubsPlanList,
    ) : GroupChatUiIntent

    /**
     * This is a distinct type from MyChatUiIntent's intent of the same name, so handlers must
     * match each one separately.
     */
    data class OnFailedLayoutClickIntent(val localId: String) : GroupChatUiIntent
}
