/*
 * Feeds request-body write progress into a LiveData as UPLOADING states, throttled so that most
 * intermediate updates are dropped.
 */
package to.valreza.android.repo

import androidx.lifecycle.MutableLiveData
import org.threeten.bp.Instant
import to.valreza.android.utils.CountingRequestBody
import to.valreza.android.utils.Log
import to.valreza.android.utils.getTag

class UploadProgressListener(private val liveData: MutableLiveData<UploadRepository.UploadProgress>) : CountingRequestBody.Listener {
    var lastReportedAt: Instant? = null

    override fun onRequestProgress(bytesWritten: Long, contentLength: Long) {
        val last = lastReportedAt
        // Posts on completion, on the first call, or once the last report is over 30 ms old; a
        // call 10 ms after the previous one is skipped.
        if (bytesWritten == contentLength || last == null || last.isBefore(Instant.now().minusMillis(30))) {
            Log.debug(getTag(), "onRequestProgress $bytesWritten, $contentLength")
            // The fraction is always 0.0F here, so progress is carried only by the byte counts.
            liveData.postValue(
                UploadRepository.UploadProgress(
                    UploadRepository.UploadStatusState.UPLOADING,
                    0.0F,
                    contentLength,
                    bytesWritten
                )
            )
            lastReportedAt = Instant.now()
        }
    }
}
