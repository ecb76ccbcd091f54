/*
 * Uploads every item of an attachment one after another, then sends the attachment's sizes to the
 * API and turns the outcome into a completion side effect. All item uploads share one progress
 * map, each through its own reporter tagged with the item's index. An API error or any other
 * exception except cancellation becomes a Failed result rather than escaping. The invoker's status returns to idle in
 * every case, and the side effect is published last.
 */
package to.valreza.android.ui.delegate.attachment

import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.attachment.UploadedAttachmentRequest
import to.valreza.android.api.model.attachment.UploadedAttachmentRequestSizeInfo
import to.valreza.android.api.model.attachment.UploadedAttachmentRequestSizeInfoItem
import to.valreza.android.ui.model.attachment.AttachmentToUpload
import to.valreza.android.ui.model.attachment.UploadAttachmentSideEffect
import to.valreza.android.ui.model.attachment.UploadAttachmentStatus
import to.valreza.android.utils.Log
import to.valreza.android.utils.captureThrowable
import kotlin.coroutines.cancellation.CancellationException

class UploadAttachmentAndReport(
    private val attachment: AttachmentToUpload,
    private val delegate: UploadAttachmentDelegate,
    private val invoker: UploadAttachmentStateImpl
) {

    suspend fun invoke() {
        // The status is reset to idle before the completion side effect is emitted
        val completed: UploadAttachmentSideEffect.OnUploadCompleted = try {
            // Created once per call and handed to every item's reporter together with that item's
            // index.
            val progressMap = mutableMapOf<Int, Long>()
            // Uploads run in order; if one throws, the remaining items are skipped, the API call
            // never happens and a catch below yields Failed.
            for ((i, attachmentItem) in attachment.itemList.withIndex()) {
                invoker.upload(
                    attachmentItem.file,
                    attachmentItem.sessionUri,
                    attachmentItem.mediaType,
                    UploadAttachmentStateImpl.ProgressReporter(
                        progressMap = progressMap,
                        number = i,
                        invoker = invoker,
                        attachment = attachment
                    )
                )
            }
            // Reached only after every item upload has returned; duration and processedSize stay
            // null unless the attachment is a Video, and processedSize is also null when
            // compressedSize is null.
            val uploadedAttachmentResponse =
                delegate.api.uploadedAttachment(
                    UploadedAttachmentRequest(
                        attachmentId = attachment.attachmentId,
                        sizeInfo = UploadedAttachmentRequestSizeInfo(
                            duration = (attachment as? AttachmentToUpload.Video)?.videoDuration,
                            preview = UploadedAttachmentRequestSizeInfoItem(
                                width = attachment.previewSize.width,
                                height = attachment.previewSize.height
                            ),
                            thumbnail = UploadedAttachmentRequestSizeInfoItem(
                                width = attachment.thumbnailSize.width,
                                height = attachment.thumbnailSize.height
                            ),
                            compressed = (attachment as? AttachmentToUpload.Video)?.compressedSize?.let {
                                UploadedAttachmentRequestSizeInfoItem(
                                    width = it.width,
                                    height = it.height
                                )
                            },
                            source = UploadedAttachmentRequestSizeInfoItem(
                                width = attachment.sourceSize.width,
                                height = attachment.sourceSize.height
                            )
                        )
                    )
                )
            // The id returned by the API response is reported as postId.
            UploadAttachmentSideEffect.OnUploadCompleted.Succeeded(
                attachmentId = uploadedAttachmentResponse!!.attachment.id
            )
        } catch (e: ValrezaApiErrorException) {
            Log.errorWithThrowable("UploadAttachmentDelegate", "uploadAttachment failed, api", e)
            // errorMessage is null when the exception carries no apiError.
            UploadAttachmentSideEffect.OnUploadCompleted.Failed(
                message = e.apiError?.desc
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // API errors are caught above, so only other exceptions reach here and get passed to
            // captureThrowable.
            Log.errorWithThrowable("UploadAttachmentDelegate", "uploadAttachment failed", e)
            e.captureThrowable()
            UploadAttachmentSideEffect.OnUploadCompleted.Failed()
        } finally {
            invoker.mutableStatus.value = UploadAttachmentStatus.OnIdle
        }
        // Every branch of the try produces a value, so completed is always set here.
        invoker.mutableSideEffect.value = completed
    }
}
