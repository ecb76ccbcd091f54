/*
 * Builds the group media message UI model from a parsed media message. Remote and local messages
 * both become ChatUi.MediaMsg.Group with the same id, info and text. Only the content step
 * differs: remote messages go through ChatMediaContentMapper.toRemoteMessage with the watermark
 * result, and local ones through toLocalMessage. In both cases the target comes from
 * ChatGroupTargetMapper, using the message's group target and the membership plans, which may be
 * null.
 */
package app.chat.mapper2

import chat.groupmsg.ChatGroupTargetMapper
import javax.inject.Inject
import to.valreza.android.data.model.chat.ParsedMessage
import to.valreza.android.data.model.media.WatermarkLoadResult
import to.valreza.android.model.MembershipPlan
import to.valreza.android.ui.model.chat.ChatInfo
import to.valreza.android.ui.model.chat.ChatText
import to.valreza.android.ui.model.chat.ChatUi

class ChatMediaGroupMapper @Inject constructor(
    private val chatUiMediaMsgCommonMapper: ChatMediaContentMapper,
    private val chatUiGroupMsgTargetMapper: ChatGroupTargetMapper,
) {

    /**
     * The when is the expression body, so the return type is whatever both branches build: a
     * ChatUi.MediaMsg.Group either way.
     */
    fun toGroupMessage(
        message: ParsedMessage.MediaMessage,
        chatInfo: ChatInfo,
        chatText: ChatText,
        memberships: List<MembershipPlan>?,
        watermarkLoadResult: WatermarkLoadResult,
    ) = when (message) {
        is ParsedMessage.MediaMessage.Remote -> {
            ChatUi.MediaMsg.Group(
                listUid = message.id,
                chatInfo = chatInfo,
                chatText = chatText,
                mediaMsgCommon = chatUiMediaMsgCommonMapper.toRemoteMessage(
                    message = message,
                    chatText = chatText,
                    watermarkLoadResult = watermarkLoadResult,
                ),
                groupMsgTarget = chatUiGroupMsgTargetMapper.toUiTarget(
                    groupMessageTarget = message.groupMessageTarget,
                    memberships = memberships,
                ),
            )
        }

        is ParsedMessage.MediaMessage.Local -> {
            // Local messages have no watermark step, so watermarkLoadResult goes unused in this
            // branch.
            ChatUi.MediaMsg.Group(
                listUid = message.id,
                chatInfo = chatInfo,
                chatText = chatText,
                mediaMsgCommon = chatUiMediaMsgCommonMapper.toLocalMessage(
                    message = message,
                    chatText = chatText,
                ),
                groupMsgTarget = chatUiGroupMsgTargetMapper.toUiTarget(
                    groupMessageTarget = message.groupMessageTarget,
                    memberships = memberships,
                ),
            )
        }
    }
}
