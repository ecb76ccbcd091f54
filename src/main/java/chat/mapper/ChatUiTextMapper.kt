/*
 * Chooses how a text message becomes ChatUi.TextMsg: a message sent to a group target becomes
 * Group, with the target mapped against the membership plans; otherwise the user's own message
 * becomes My and anyone else's Other. All three use the message id as the list id.
 */
package chat.mapper

import chat.groupmsg.ChatGroupTargetMapper
import javax.inject.Inject
import to.valreza.android.data.model.chat.ParsedMessage
import to.valreza.android.model.MembershipPlan
import to.valreza.android.ui.model.chat.ChatInfo
import to.valreza.android.ui.model.chat.ChatText
import to.valreza.android.ui.model.chat.ChatUi

class ChatUiTextMapper @Inject constructor(
    private val groupTargetMapper: ChatGroupTargetMapper,
) {

    fun map(
        isMyContent: Boolean,
        message: ParsedMessage.TextMessage,
        chatInfo: ChatInfo,
        chatText: ChatText,
        memberships: List<MembershipPlan>?,
    ): ChatUi.TextMsg = when {
        message.groupMessageTarget != null -> ChatUi.TextMsg.Group(
            listUid = message.id,
            chatInfo = chatInfo,
            chatText = chatText,
            groupMsgTarget = groupTargetMapper.toUiTarget(message.groupMessageTarget, memberships),
        )
        isMyContent -> ChatUi.TextMsg.My(listUid = message.id, chatInfo = chatInfo, chatText = chatText)
        else -> ChatUi.TextMsg.Other(listUid = message.id, chatInfo = chatInfo, chatText = chatText)
    }
}
