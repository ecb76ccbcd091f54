/*
 * A chat message that the server has accepted, with its attachments: the row read back from the
 * chat_messages table joined with its chat_attachments (and, for paged queries, the creation time
 * of the message before it). It is also what an API or Ably message JSON becomes before it is
 * stored. isMine, chatProfile and isRepliedToOther are set by the chat list when it shows the
 * message; they are not stored.
 */
package to.valreza.android.db.model

import androidx.compose.runtime.internal.StabilityInferred
import org.threeten.bp.Instant
import to.valreza.android.model.AttachmentData
import to.valreza.android.model.ChatAttachment
import to.valreza.android.model.ChatAttachmentJson
import to.valreza.android.model.ChatMessage
import to.valreza.android.model.ChatMessageJson
import to.valreza.android.model.ChatMessageJsonExtra
import to.valreza.android.ui.model.chat.ChatProfile
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.RawJson

@StabilityInferred(parameters = 0)
data class ChatOnlineContent @JvmOverloads constructor(
    val message: ChatMessage,
    val attachments: List<ChatAttachment>?,
    val prevCreatedOn: Instant? = null,
    val isMine: Boolean = false,
    val chatProfile: ChatProfile? = null,
    val isRepliedToOther: Boolean = false,
) : ChatContent() {
    override val cid: String get() = message.cid
    override val id: String get() = message.id
    override val type: String get() = message.type
    override val text: String get() = message.text
    override val localId: String? get() = message.localId
    override val rawJson: RawJson? get() = message.data

    val fromUid: String get() = message.fromUid
    /** The recipient: the uid of the cid that is not the sender's (the sender's own when there is none). */
    val targetUid: String get() = CidUtils.getInstance().getUidsFromCid(cid).firstOrNull { it != fromUid } ?: fromUid
    val isDeleted: Boolean get() = message.isDeleted
    /** Whether the server has finished encoding every attachment (status "done"). */
    val isEncoded: Boolean get() = attachments.orEmpty().all { it.status == "done" }
    val extra: ChatMessageJsonExtra get() = ChatMessageJsonExtra(hideOnFromUser = message.hideOnFromUser)

    /** The parsed data of each attachment, in attachment order; unparsable ones are left out. */
    val attachmentData: List<AttachmentData>? get() = attachments?.mapNotNull { it.parsedData }

    fun toChatMessage(): ChatMessage = message

    override fun isSameContent(other: ChatContent): Boolean =
        other is ChatOnlineContent && message == other.message && attachments == other.attachments

    companion object {
        /**
         * A deleted message keeps its type and ids; its attachments are expired (see
         * toChatAttachments). A missing text becomes empty.
         */
        fun fromJson(json: ChatMessageJson): ChatOnlineContent = ChatOnlineContent(
            ChatMessage(
                cid = json.cid,
                id = json.id,
                localId = json.localId,
                fromUid = json.fromUid,
                type = json.type,
                name = json.name,
                text = json.text ?: "",
                data = json.data,
                createdOn = json.createdOn,
                updatedOn = json.updatedOn,
                fromCid = json.fromCid,
                noticeItemId = json.noticeItemId,
                noticeTarget = json.noticeTarget,
                isDeleted = json.isDeleted == true,
                targetReplyMessageId = json.targetReplyMessageId,
                chatMessageItemRepliedFor = json.chatMessageItemRepliedFor,
                hideOnFromUser = json.extra?.hideOnFromUser,
            ),
            toChatAttachments(json),
        )

        fun fromMessageJson(json: ChatMessageJson) = fromJson(json)

        fun fromChatMessageJson(json: ChatMessageJson) = fromJson(json)

        fun from(json: ChatMessageJson) = fromJson(json)

        fun toChatMessageJson(content: ChatOnlineContent): ChatMessageJson {
            val attachments = content.attachments?.map {
                ChatAttachmentJson(
                    type = it.type,
                    status = it.status,
                    expiresOn = it.expiresOn,
                    price = it.price,
                    paid = it.paid,
                    data = it.data,
                )
            }
            return content.message.toChatMessageJson().copy(
                attachments = attachments?.let { RawJson(JsonUtils.toJsonList(it)) },
                extra = content.extra,
            )
        }
    }
}
