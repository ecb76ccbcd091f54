/*
 * Suspends ten minutes, then drops the key's status entry; a null key only waits.
 */
package to.valreza.android.repo

import kotlinx.coroutines.delay

internal suspend fun UploadRepository.removeUploadAfterDelay(uploadKey: String?) {
    // Wait 10 minutes
    delay(1000 * 60 * 10)
    uploadKey?.let {
        uploadStatusMap.remove(it)
    }
}
