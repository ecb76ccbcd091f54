/*
 * Asks the server to prepare a chat upload for one media type and returns its prepare response.
 */
package to.valreza.android.repo

import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.api.model.UploadPrepareRequest
import to.valreza.android.api.model.UploadPrepareV2Response
import to.valreza.android.api.model.UploadType

private suspend fun MessageRepository.prepareMp3Upload(mimeType: UploadMediaType): UploadPrepareV2Response {
    // The file extension is always ".mp3", whatever media type is passed.
    val request = UploadPrepareRequest(UploadType.CHAT, ".mp3", mimeType)
    return api.prepareUploadV2(request)
}
