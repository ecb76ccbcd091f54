/*
 * Turns a chat bot settings response into the app's model. Nullable server flags become plain
 * booleans, and a notice or agreement dialog is built only when the server asks for it and sends
 * both its title and description.
 */
package to.valreza.android.model

import to.valreza.android.api.model.ChatBotSettingResponse
import to.valreza.android.api.model.chat.ReRollDialog

/**
 * Each dialog field is null when the server does not ask for that dialog or leaves out its title
 * or description.
 */
data class ChatBotSetting(
    val chatBotNotice: ChatBotDialog? = null,
    val chatBotAgreement: ChatBotDialog? = null,
    val isChatBotResetEnabled: Boolean,
    val allowedChatBotNotice: Boolean,
    val showRerollUpdateNeeded: Boolean,
    val rerollGeneralInfoDialogTitle: String?,
    val rerollGeneralInfoDialogDescription: String?,
    val dialogSuggestReroll: ReRollDialog?,
    val rerollAllowed: Boolean?,
) {
    companion object {
        /**
         * Example: if showDialog is true but dialogDescription is null, then chatBotNotice is
         * null. Reroll fields are copied unchanged, so rerollAllowed stays nullable even though
         * isChatBotResetEnabled falls back to true.
         */
        fun from(response: ChatBotSettingResponse): ChatBotSetting {
            return ChatBotSetting(
                // Reset follows the reroll permission and is enabled when the server omits it
                isChatBotResetEnabled = response.rerollAllowed ?: true,
                chatBotNotice = if (
                    response.showDialog == true &&
                    response.dialogTitle != null &&
                    response.dialogDescription != null
                ) {
                    ChatBotDialog(response.dialogTitle, response.dialogDescription)
                } else {
                    null
                },
                chatBotAgreement = if (
                    response.needAgreement == true &&
                    response.agreementTitle != null &&
                    response.agreementDescription != null
                ) {
                    ChatBotDialog(response.agreementTitle, response.agreementDescription)
                } else {
                    null
                },
                allowedChatBotNotice = response.allowedChatBotNotice == true,
                showRerollUpdateNeeded = response.showRerollUpdateNeeded == true,
                rerollGeneralInfoDialogTitle = response.rerollGeneralInfoDialogTitle,
                rerollGeneralInfoDialogDescription = response.rerollGeneralInfoDialogDescription,
                dialogSuggestReroll = response.dialogSuggestReroll,
                rerollAllowed = response.rerollAllowed,
            )
        }
    }
}
