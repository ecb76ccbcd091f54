/*
 * Events that each carry one new AI-twin value: two flags, a chat bot setting, or re-roll dialog
 * content.
 */
package app.chat

import to.valreza.android.model.ChatBotSetting

sealed interface MisaToEvent {

    data class IsMisaToUpdate(val isMisaTo: Boolean) : MisaToEvent

    data class EnabledMisaToUpdate(val enabledMisaTo: Boolean) : MisaToEvent

    /**
     * The setting may be null.
     */
    data class MisaToChatBotSetting(val chatBotSetting: ChatBotSetting?) : MisaToEvent

    data class MisaToUpdateDialogContent(val content: ReRollDialogContent) : MisaToEvent

}
