package to.valreza.android.repo.attachment

import to.valreza.android.data.model.attachment.PrepareAttachmentUploadRequest
import to.valreza.android.data.model.attachment.PrepareAttachmentUploadResult

/**
 * 첨부파일(사진, 동영상, 음성) 업로드를 위한 레포지토리
 */
interface AttachmentRepository {

    /**
     * 첨부파일 업로드를 위해 서버에 필요한 작업을 요청한다.
     * [request] prepare 요청을 날릴 첨부파일 사진, 동영상 등의 정보
     */
    suspend fun prepareAttachmentUpload(request: PrepareAttachmentUploadRequest): PrepareAttachmentUploadResult
}
