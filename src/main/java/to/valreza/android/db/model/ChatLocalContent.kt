/*
 * Represents a chat message stored on the device before or while it is sent. It carries a status
 * string and an optional upload payload of attachments. fromMessage builds one from a Message2.
 * uploadAttachments decodes the upload JSON into a list on first successful access and reuses it
 * afterwards. Equality and hashing use every constructor field. isSameContent only compares
 * localId and status, so a list diff can treat two records as the same item while their other
 * fields differ.
 */
package to.valreza.android.db.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Types
import chat.message.Message2
import to.valreza.android.data.model.chat.ChatMessageAttachmentToUploadJson
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.Log
import to.valreza.android.utils.RawJson
import java.util.UUID

/**
 * Each construction without an explicit localId draws a fresh random UUID, so two otherwise equal
 * records built that way are not equal.
 */
@StabilityInferred(parameters = 0)
data class ChatLocalContent(
    val dbId: Long = 0,
    override val cid: String,
    override val id: String,
    override val type: String,
    override val text: String,
    override val rawJson: RawJson? = null,

    val upload: RawJson? = null,
    var status: String = INIT,
    override val localId: String = UUID.randomUUID().toString(),
    val expectedMsgFee: Int? = null,
    val targetReplyMessageId: String? = null
) : ChatContent() {
    companion object {
        /**
         * Status values kept in `status`; a new record starts as INIT unless a status is passed
         * in.
         */
        const val INIT = "init"
        const val SENDING = "sending"
        const val SENT = "sent"
        const val FAILED = "failed"

        /**
         * A null text becomes "". A null localId throws at the `!!`. dbId stays 0 and
         * targetReplyMessageId stays null because neither is copied from the message.
         */
        fun fromMessage(message: Message2): ChatLocalContent {
            return ChatLocalContent(
                cid = message.cid,
                id = message.id,
                type = message.type,
                text = message.text ?: "",
                rawJson = message.data,
                upload = message.upload,
                status = message.status,
                localId = message.localId!!,
                expectedMsgFee = message.expectedMsgFee
            )
        }
    }

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copied
     * instance starts with an empty cache.
     */
    private var attachmentsCache: List<ChatMessageAttachmentToUploadJson>? = null

    val uploadAttachments: List<ChatMessageAttachmentToUploadJson>?
        get() {
            // Without an upload payload the getter returns null and leaves the cache untouched.
            val uploadRaw = upload ?: return null
            var attachments: List<ChatMessageAttachmentToUploadJson>? = attachmentsCache

            // Only a successful non-null parse is stored. A null result or an exception returns
            // null without caching, so the next access tries again.
            if (attachments == null) {
                try {
                    attachments = uploadRaw.let { upload ->
                        val type = Types.newParameterizedType(
                            List::class.java,
                            ChatMessageAttachmentToUploadJson::class.java
                        )

                        upload.let {
                            JsonUtils.fromJsonType(it.rawData, type)
                        }
                    }

                    if (attachments == null) {
                        return null
                    }

                    attachmentsCache = attachments
                } catch (e: Exception) {
                    // The exception itself is not logged, only this message.
                    Log.warn("LocalContent", "failed to parse content to upload v2")
                    return null
                }
            }

            return attachments
        }

    /**
     * Matches only an object whose runtime class is exactly ChatLocalContent and which has the
     * same localId and status. For example, an edit that changes only text still counts as the
     * same content.
     */
    override fun isSameContent(other: ChatContent): Boolean {
        return (
            other is ChatLocalContent && other::class.java == ChatLocalContent::class.java &&
                localId == other.localId && status == other.status)
    }

    /**
     * Compares all eleven constructor fields, including dbId; the attachment cache and the lazily
     * parsed data from ChatContent play no part.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChatLocalContent) return false

        if (dbId != other.dbId) return false
        if (cid != other.cid) return false
        if (id != other.id) return false
        if (type != other.type) return false
        if (text != other.text) return false
        if (rawJson != other.rawJson) return false
        if (upload != other.upload) return false
        if (status != other.status) return false
        if (localId != other.localId) return false
        if (expectedMsgFee != other.expectedMsgFee) return false
        if (targetReplyMessageId != other.targetReplyMessageId) return false

        return true
    }

    /**
     * Folds the same fields in the same order with the usual multiplier of 31, counting null as 0,
     * so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = dbId.hashCode()
        result = 31 * result + cid.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (rawJson?.hashCode() ?: 0)
        result = 31 * result + (upload?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + localId.hashCode()
        result = 31 * result + (expectedMsgFee?.hashCode() ?: 0)
        result = 31 * result + (targetReplyMessageId?.hashCode() ?: 0)
        return result
    }


    /**
     * rawJson is printed under the label "data".
     */
    override fun toString(): String {
        return "ChatLocalContent(dbId=$dbId, cid=$cid, id=$id, type=$type, text=$text, data=$rawJson, upload=$upload, status=$status, localId=$localId, expectedMsgFee=$expectedMsgFee, targetReplyMessageId=$targetReplyMessageId)"
    }


}
