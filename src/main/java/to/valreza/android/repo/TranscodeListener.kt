/*
 * Turns a transcoder's callbacks into exactly one resumption of a suspended coroutine, yielding
 * the output file and its size or an exception. Progress is posted to the optional LiveData as the
 * TRANSCODING state with zero byte counts, and completion posts a final value of 1. Each of the
 * three terminal callbacks calls transcoder.release() before resuming. A Continuation can be resumed
 * only once, so only one terminal callback may fire per transcode.
 */
package to.valreza.android.repo

import android.media.MediaFormat
import android.util.Size
import androidx.lifecycle.MutableLiveData
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import com.linkedin.android.litr.MediaTransformer
import com.linkedin.android.litr.TransformationListener
import com.linkedin.android.litr.analytics.TrackTransformationInfo
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log

class TranscodeListener(
    private val tag: String,
    private val progressLiveData: MutableLiveData<UploadRepository.UploadProgress>?,
    private val transcoder: MediaTransformer,
    private val continuation: Continuation<Pair<File, Size>>,
    private val outputPath: String,
    private val repository: UploadRepository,
    private val format: MediaFormat,
) : TransformationListener {
    /**
     * A null cause is replaced with a generic exception, so Sentry and the continuation always
     * receive a non-null Throwable.
     */
    override fun onError(id: String, cause: Throwable?, trackTransformationInfos: MutableList<TrackTransformationInfo>?) {
        Log.errorWithThrowable(tag, "tr failed", cause)
        val throwable = cause ?: Exception("transcode failed")
        transcoder.release()
        ValrezaSentry.capture(throwable)
        continuation.resumeWithException(throwable)
    }

    override fun onCompleted(id: String, trackTransformationInfos: MutableList<TrackTransformationInfo>?) {
        Log.verbose(tag, "tr completed")
        progressLiveData?.postValue(
            UploadRepository.UploadProgress(UploadRepository.UploadStatusState.TRANSCODING, 1f, 0, 0)
        )
        transcoder.release()
        // The size comes from repository.getOutputSize with the constructor's format, not from
        // reading the written file.
        continuation.resume(File(outputPath) to repository.getOutputSize(format))
    }

    override fun onCancelled(id: String, trackTransformationInfos: MutableList<TrackTransformationInfo>?) {
        Log.error(tag, "tr cancelled")
        transcoder.release()
        continuation.resumeWithException(Exception("transcode cancelled"))
    }

    override fun onStarted(id: String) {
        Log.verbose(tag, "tr started")
    }

    /**
     * Progress is treated as a fraction: 0.42 is logged as 42.0% and posted unchanged.
     */
    override fun onProgress(id: String, progress: Float) {
        Log.verbose(tag, "tr progress: ${progress * 100}%")
        progressLiveData?.postValue(
            UploadRepository.UploadProgress(UploadRepository.UploadStatusState.TRANSCODING, progress, 0, 0)
        )
    }
}
