/*
 * Holds a notice call-to-action button's style, label and triggered action.
 */
package to.valreza.android.data.model.chat.noticeCta

import to.valreza.android.data.model.action.EventAction

data class NoticeCtaMessageButton(
    val type: NoticeCtaMessageButtonType,
    val title: String,
    val action: EventAction,
)
