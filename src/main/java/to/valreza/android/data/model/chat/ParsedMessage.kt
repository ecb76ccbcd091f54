/*
 * Models a chat message already parsed into one of four kinds: text, media, audio, or a notice
 * with call-to-action buttons. Text, media and audio each split into a Local variant, which adds a
 * localId and, for media and audio, local upload records, and a Remote variant, which holds
 * attachment records and, for media and audio, an optional expiresOn. Shared abstract fields let
 * callers read id, cid, text and group target without knowing the variant, and the sealed
 * hierarchy makes a when over the types exhaustive.
 */
package to.valreza.android.data.model.chat

import org.threeten.bp.Instant
import to.valreza.android.data.model.chat.noticeCta.NoticeCtaMessageButton
import to.valreza.android.data.model.chat.noticeCta.NoticeCtaMessageImage
import to.valreza.android.db.model.chat.ChatStatus
import to.valreza.android.model.Cid

sealed class ParsedMessage {

    sealed class TextMessage : ParsedMessage() {

        abstract val id: String

        abstract val cid: Cid

        /**
         * Nullable in every variant, so a message may carry no text at all.
         */
        abstract val text: String?

        abstract val groupMessageTarget: GroupMessageTarget?

        data class Local(
            override val id: String,
            val localId: String,
            override val cid: Cid,
            val fromUid: String,
            val status: ChatStatus,
            override val text: String?,
            override val groupMessageTarget: GroupMessageTarget?,
            val createdOn: Instant,
        ) : TextMessage()

        /**
         * Unlike Local it has no localId, so id alone identifies it.
         */
        data class Remote(
            override val id: String,
            override val cid: Cid,
            val fromUid: String,
            val status: ChatStatus,
            override val text: String?,
            override val groupMessageTarget: GroupMessageTarget?,
            val createdOn: Instant,
        ) : TextMessage()
    }

    /**
     * isExpired gives null for a Local message or for a Remote one with no expiresOn. Otherwise it
     * is true once expiresOn is before the current instant, so an expiresOn one second ago gives
     * true, and false if that time is still ahead. Callers must handle null as its own case.
     */
    sealed class MediaMessage : ParsedMessage() {

        abstract val id: String

        abstract val cid: Cid

        abstract val text: String?

        abstract val groupMessageTarget: GroupMessageTarget?

        fun isExpired(): Boolean? = (this as? Remote)?.expiresOn?.isBefore(Instant.now())

        /**
         * Holds a list of uploads, so one message may carry several local attachments.
         */
        data class Local(
            override val id: String,
            val localId: String,
            override val cid: Cid,
            val fromUid: String,
            val status: ChatStatus,
            override val text: String?,
            val uploads: List<MediaAttachmentLocal>,
            val setMediaData: SetMediaData?,
            override val groupMessageTarget: GroupMessageTarget?,
            val createdOn: Instant,
        ) : MediaMessage()

        data class Remote(
            override val id: String,
            override val cid: Cid,
            val fromUid: String,
            val status: ChatStatus,
            override val text: String?,
            val attachments: List<MediaAttachment>,
            val setMediaData: SetMediaData?,
            override val groupMessageTarget: GroupMessageTarget?,
            val expiresOn: Instant?,
            val createdOn: Instant,
        ) : MediaMessage()
    }

    /**
     * Uses the same expiry rule as MediaMessage, but each variant carries exactly one audio
     * attachment rather than a list.
     */
    sealed class AudioMessage : ParsedMessage() {

        abstract val id: String

        abstract val cid: Cid

        abstract val text: String?

        abstract val groupMessageTarget: GroupMessageTarget?

        fun isExpired(): Boolean? = (this as? Remote)?.expiresOn?.isBefore(Instant.now())

        data class Local(
            override val id: String,
            val localId: String,
            override val cid: Cid,
            val fromUid: String,
            val status: ChatStatus,
            override val text: String?,
            val upload: AudioAttachmentLocal,
            override val groupMessageTarget: GroupMessageTarget?,
            val createdOn: Instant,
        ) : AudioMessage()

        data class Remote(
            override val id: String,
            override val cid: Cid,
            val fromUid: String,
            val status: ChatStatus,
            override val text: String?,
            val attachment: AudioAttachment,
            override val groupMessageTarget: GroupMessageTarget?,
            val expiresOn: Instant?,
            val createdOn: Instant,
        ) : AudioMessage()
    }

    /**
     * Has no Local/Remote pair, so it carries no status, localId or expiry. Body is required,
     * while title, caption, image and eventName may be absent.
     */
    data class NoticeCtaMessage(
        val id: String,
        val cid: Cid,
        val fromUid: String,
        val title: String?,
        val body: String,
        val caption: String?,
        val image: NoticeCtaMessageImage?,
        val ctaButtons: List<NoticeCtaMessageButton>,
        val eventId: String,
        val eventName: String?,
        val createdOn: Instant,
    ) : ParsedMessage()
}
