/*
 * Uploads prepared attachments (photos, videos) for the screens that send them. createState gives
 * each screen its own UploadAttachmentState, whose work runs on the IO dispatcher. prepareUpload
 * asks the server for an upload session and turns the answer into the side effect the screen
 * handles next: a session to upload into, an attachment the server already holds (done at once),
 * or a failure carrying the server's message when it sent one.
 */
package to.valreza.android.ui.delegate.attachment

import android.content.Context
import app.di.factory.IoDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.attachment.PrepareAttachmentUploadRequest
import to.valreza.android.data.model.attachment.PrepareAttachmentUploadResult
import to.valreza.android.repo.attachment.AttachmentRepository
import to.valreza.android.ui.model.attachment.UploadAttachmentSideEffect
import to.valreza.android.ui.model.attachment.UploadAttachmentState
import to.valreza.android.utils.Log

class UploadAttachmentDelegate @Inject constructor(
    @ApplicationContext val context: Context,
    @IoDispatcher val dispatcher: CoroutineDispatcher,
    private val attachmentRepo: AttachmentRepository,
) {
    companion object {
        private const val TAG = "UploadAttachmentDelegate"
    }

    // The finished upload is reported through the app's API client.
    val api: ValrezaApi
        get() = ValrezaApi.getInstance()

    fun createState(scope: CoroutineScope): UploadAttachmentState =
        UploadAttachmentStateImpl(scope = scope, delegate = this)

    suspend fun prepareUpload(request: PrepareAttachmentUploadRequest): UploadAttachmentSideEffect =
        try {
            when (val result = attachmentRepo.prepareAttachmentUpload(request)) {
                is PrepareAttachmentUploadResult.Prepared -> UploadAttachmentSideEffect.OnUploadPrepared(
                    attachmentId = result.attachmentId,
                    sessionUri = result.sessionUri,
                )
                // The server already has this attachment, so there is nothing left to upload.
                is PrepareAttachmentUploadResult.AttachmentExist ->
                    UploadAttachmentSideEffect.OnUploadCompleted.Succeeded(attachmentId = result.attachmentId)
            }
        } catch (e: ValrezaApiErrorException) {
            Log.errorWithThrowable(TAG, "prepareUpload failed, api", e)
            UploadAttachmentSideEffect.OnUploadCompleted.Failed(message = e.apiError?.desc)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "prepareUpload failed", e)
            UploadAttachmentSideEffect.OnUploadCompleted.Failed()
        }
}
