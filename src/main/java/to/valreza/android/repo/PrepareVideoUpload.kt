/*
 * Asks the API to prepare a chat video upload and returns its prepare response.
 */
package to.valreza.android.repo

import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.api.model.UploadPrepareRequest
import to.valreza.android.api.model.UploadPrepareV2Response
import to.valreza.android.api.model.UploadType
import to.valreza.android.data.model.chat.ChatMessageAttachmentToUploadJson

/**
 * The request always declares an .mp4 extension and VIDEO_MP4 type, whatever the attachment holds;
 * only the price comes from the attachment data.
 */
internal suspend fun prepareVideoUpload(
    repo: MessageRepository,
    uploadMessageData: ChatMessageAttachmentToUploadJson,
): UploadPrepareV2Response = repo.api.prepareUploadV2(
    UploadPrepareRequest(
        type = UploadType.CHAT,
        ext = ".mp4",
        mimeType = UploadMediaType.VIDEO_MP4,
        price = uploadMessageData.price,
    ),
)
