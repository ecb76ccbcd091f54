/*
 * Suspends the calling coroutine for 600,000 ms, then returns.
 */
package to.valreza.android.ui.delegate.attachment

import kotlinx.coroutines.delay

class UploadAttachmentDelegateInvokeUpload3 {

    suspend fun invoke() {
        delay(10 * 60 * 1000L)
    }
}
