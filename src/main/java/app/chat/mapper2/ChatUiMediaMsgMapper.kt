/*
 * Chooses how a media message becomes ChatUi.MediaMsg: a group target wins over ownership and
 * goes through ChatMediaGroupMapper; otherwise the user's own message becomes My and anyone
 * else's Other, both with the shared content from ChatMediaContentMapper (Local messages have no
 * watermark step). Another user's message can only be Remote, so a Local one there throws
 * IllegalStateException.
 */
package app.chat.mapper2

import javax.inject.Inject
import to.valreza.android.data.model.chat.ParsedMessage
import to.valreza.android.data.model.media.WatermarkLoadResult
import to.valreza.android.model.MembershipPlan
import to.valreza.android.ui.model.chat.ChatInfo
import to.valreza.android.ui.model.chat.ChatText
import to.valreza.android.ui.model.chat.ChatUi

class ChatUiMediaMsgMapper @Inject constructor(
    private val groupMapper: ChatMediaGroupMapper,
    private val contentMapper: ChatMediaContentMapper,
) {

    fun map(
        isMyContent: Boolean,
        message: ParsedMessage.MediaMessage,
        chatInfo: ChatInfo,
        chatText: ChatText,
        memberships: List<MembershipPlan>?,
        watermarkLoadResult: WatermarkLoadResult,
    ): ChatUi.MediaMsg =
        if (message.groupMessageTarget != null) {
            groupMapper.toGroupMessage(
                message = message,
                chatInfo = chatInfo,
                chatText = chatText,
                memberships = memberships,
                watermarkLoadResult = watermarkLoadResult,
            )
        } else if (isMyContent) {
            ChatUi.MediaMsg.My(
                listUid = message.id,
                chatInfo = chatInfo,
                chatText = chatText,
                mediaMsgCommon = when (message) {
                    is ParsedMessage.MediaMessage.Remote -> contentMapper.toRemoteMessage(message, chatText, watermarkLoadResult)
                    is ParsedMessage.MediaMessage.Local -> contentMapper.toLocalMessage(message, chatText)
                },
            )
        } else when (message) {
            is ParsedMessage.MediaMessage.Remote -> ChatUi.MediaMsg.Other(
                listUid = message.id,
                chatInfo = chatInfo,
                chatText = chatText,
                mediaMsgCommon = contentMapper.toRemoteMessage(message, chatText, watermarkLoadResult),
            )
            is ParsedMessage.MediaMessage.Local -> error("invalid ParsedMessage.MediaMessage type")
        }
}
