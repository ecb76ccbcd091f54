/*
 * Holds the label, primary-style flag and EventAction for one notice call-to-action button.
 */
package to.valreza.android.ui.model.chat.message.noticeCta

import to.valreza.android.data.model.action.EventAction

data class ChatUiNoticeCtaButton(
    val title: String,
    val isPrimary: Boolean,
    val action: EventAction
)
