/*
 * Asks the API to prepare a chat image upload and returns its prepare response.
 */
package to.valreza.android.repo

import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.api.model.UploadPrepareRequest
import to.valreza.android.api.model.UploadPrepareV2Response
import to.valreza.android.api.model.UploadType
import to.valreza.android.data.model.chat.ChatMessageAttachmentToUploadJson

/**
 * The request always declares a .jpg extension and JPEG type, regardless of the attachment's own
 * MIME type; only the price is taken from it.
 */
internal suspend fun prepareJpegUpload(
    repo: MessageRepository,
    uploadMessageData: ChatMessageAttachmentToUploadJson,
): UploadPrepareV2Response = repo.api.prepareUploadV2(
    UploadPrepareRequest(
        type = UploadType.CHAT,
        ext = ".jpg",
        mimeType = UploadMediaType.JPEG,
        price = uploadMessageData.price,
    ),
)
