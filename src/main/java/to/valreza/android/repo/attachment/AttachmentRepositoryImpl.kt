/*
 * Implements the prepare step of attachment upload by turning a PrepareAttachmentUploadRequest
 * into the API payload, sending it, and mapping the reply into a PrepareAttachmentUploadResult.
 * The whole sequence runs on the injected IO dispatcher. The context is used only to read the file
 * extension from the source.
 */
package to.valreza.android.repo.attachment

import android.content.Context
import app.di.factory.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.attachment.PrepareAttachmentUploadMapper
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.attachment.PrepareAttachmentUploadRequestPayload
import to.valreza.android.data.model.attachment.PrepareAttachmentUploadRequest
import to.valreza.android.data.model.attachment.PrepareAttachmentUploadResult
import to.valreza.android.utils.getFileExtension

/**
 * [AttachmentRepository] 구현체, 파일 업로드 요청 등을 담당한다.
 *
 * @param ioDispatcher IO 작업용 코루틴 디스패처
 * @param resultMapper prepare 요청을 하고 받은 결과를 매핑하는 매퍼
 */
class AttachmentRepositoryImpl @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val resultMapper: PrepareAttachmentUploadMapper
) : AttachmentRepository {

    private val api = ValrezaApi.getInstance()

    override suspend fun prepareAttachmentUpload(request: PrepareAttachmentUploadRequest): PrepareAttachmentUploadResult {
        return withContext(ioDispatcher) {
            // The extension is prefixed with a dot, so an extension of jpg becomes .jpg in the
            // payload.
            val ext = "." + request.source.getFileExtension(context)
            val requestPayload = PrepareAttachmentUploadRequestPayload(
                request.contentType.mimeType,
                request.hash.value,
                request.fileType.type,
                ext,
                hasNoAudio = request.hasNoAudio,
            )

            // Both the request and the mapping of its response run inside withContext, so mapping
            // also happens on the IO dispatcher.
            val response = api.prepareAttachmentUpload(requestPayload)
            resultMapper.map(response!!)
        }
    }
}
