/*
 * Models a notice send as either new text with an optional emoticon and target plan ids, or a
 * localId.
 */
package to.valreza.android.ui.model.chat.chatRoom

import to.valreza.android.api.model.Emoticon

sealed class NoticeSendMessageRequest {
    data class Default(
        val text: String,
        val emoticon: Emoticon?,
        val targetPlanIds: List<String>?,
    ) : NoticeSendMessageRequest()

    data class Local(
        val localId: String,
    ) : NoticeSendMessageRequest()
}
