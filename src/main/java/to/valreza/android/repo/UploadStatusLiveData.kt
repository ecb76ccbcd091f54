/*
 * Waits on uploadStatusSource until a status entry for key exists, then mirrors that entry's
 * values.
 */
package to.valreza.android.repo

import androidx.lifecycle.MediatorLiveData

class UploadStatusLiveData(uploadRepo: UploadRepository, private val key: String) : MediatorLiveData<UploadRepository.UploadProgress>() {
    init {
        addSource(uploadRepo.uploadStatusSource) {
            uploadRepo.uploadStatusMap[key]?.let {
                // Detaching the general source first means only one per-key entry is ever
                // attached.
                removeSource(uploadRepo.uploadStatusSource)
                addSource(it) { status ->
                    value = status
                }
            }
        }
    }
}
