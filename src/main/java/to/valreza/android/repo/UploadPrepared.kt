/*
 * Runs the item upload as a coroutine in the caller's scope. It returns a Deferred, so several
 * uploads can run at once and be awaited together.
 */
package to.valreza.android.repo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import to.valreza.android.api.model.UploadFile
import to.valreza.android.api.model.UploadPrepareResponse
import to.valreza.android.data.model.chat.ChatMessageAttachmentToUploadJson

internal fun CoroutineScope.uploadPrepared(
    prepare: UploadPrepareResponse,
    uploadFile: UploadFile,
    uploadKey: String?,
    item: ChatMessageAttachmentToUploadJson
) = async {
    // The result, or its failure, reaches the caller through await.
    uploadPreparedItem(prepare, uploadFile, uploadKey, item)
}
