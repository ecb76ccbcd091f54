/*
 * Queues a media or an audio message from the send-media screen: the picked files become the
 * message's upload list (file, type, price and days of validity each), the message is stored
 * locally and then sent in the background, where queueMessage uploads the files and publishes it.
 * A media message's data carries the bundle (media set) pricing and, for a notice channel, the
 * target plan ids; an audio message's data carries only those plan ids. An expiry of -1 days
 * means the media never expires and is sent without validity.
 */
package to.valreza.android.repo

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import to.valreza.android.api.model.PublishMessageSubsTarget
import to.valreza.android.data.model.chat.ChatMessageAttachmentToUploadJson
import to.valreza.android.data.model.chat.media.ChatMessageMediaDataToSend
import to.valreza.android.db.model.ChatLocalContent
import to.valreza.android.model.ChatNoticeSubsPlanSelectionItem
import to.valreza.android.model.MediaSetData
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.RawJson
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunchWithStart

/**
 * onGoDeposit is the caller's way to the heart shop; the send screen passes none.
 */
fun MessageRepository.queueMediaMessage(
    cidString: String,
    mediaToSend: List<ChatMessageMediaDataToSend>,
    expirationPeriodDays: Int,
    text: String,
    onGoDeposit: (() -> Unit)?,
    isPriceBundled: Boolean,
    bundlePrice: Int,
    planFilters: List<ChatNoticeSubsPlanSelectionItem>?,
): ChatLocalContent {
    val data = MediaSetData(
        isMediaSet = isPriceBundled,
        mediaSetPrice = if (isPriceBundled) bundlePrice else 0,
        sumPrice = mediaToSend.sumOf { it.price },
        targetPlanIds = planFilters?.map { it.id },
    )
    return queueUploadMessage(
        cidString, "media", text,
        RawJson(JsonUtils.toJsonAny(data)),
        mediaToSend.map { it.toUploadJson(expirationPeriodDays, null) },
    )
}

fun MessageRepository.queueAudioMessage(
    cidString: String,
    audioToSend: ChatMessageMediaDataToSend,
    expirationPeriodDays: Int,
    text: String,
    onGoDeposit: (() -> Unit)?,
    thumbnailImageUriString: String?,
    planFilters: List<ChatNoticeSubsPlanSelectionItem>?,
): ChatLocalContent = queueUploadMessage(
    cidString, "audio", text,
    planFilters?.let { plans -> RawJson(JsonUtils.toJsonAny(PublishMessageSubsTarget(plans.map { it.id }))) },
    listOf(audioToSend.toUploadJson(expirationPeriodDays, thumbnailImageUriString)),
)

private fun ChatMessageMediaDataToSend.toUploadJson(expirationPeriodDays: Int, audioThumbnail: String?) =
    ChatMessageAttachmentToUploadJson(
        filePath = media.file.absolutePath,
        mimeType = media.mimeType,
        price = price,
        validFor = expirationPeriodDays.takeIf { it > 0 },
        audioThumbnailPath = audioThumbnail,
    )

private fun MessageRepository.queueUploadMessage(
    cid: String,
    type: String,
    text: String,
    data: RawJson?,
    uploads: List<ChatMessageAttachmentToUploadJson>,
): ChatLocalContent {
    val localId = UUID.randomUUID().toString()
    val message = ChatLocalContent(
        cid = cid,
        id = localId,
        type = type,
        text = text,
        rawJson = data,
        upload = RawJson(JsonUtils.toJsonList(uploads)),
        localId = localId,
    )
    createScope(Dispatchers.IO).valrezaLaunchWithStart { queueMessage(message) }
    return message
}
