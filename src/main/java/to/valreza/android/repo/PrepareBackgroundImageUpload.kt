/*
 * Asks the api to prepare an upload for a live stream background image, always declared as a JPEG
 * with a .jpg extension, and returns the api's response.
 */
package to.valreza.android.repo

import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.api.model.UploadPrepareRequest
import to.valreza.android.api.model.UploadPrepareV2Response
import to.valreza.android.api.model.UploadType

suspend fun LiveRepository.prepareBackgroundImageUpload(): UploadPrepareV2Response {
    return api.prepareUploadV2(
        UploadPrepareRequest(
            UploadType.LIVE_STREAM_BACKGROUND_IMAGE,
            ".jpg",
            UploadMediaType.JPEG,
        )
    )
}
