/*
 * Turns UI intents into attachment uploads: a prepare intent asks the delegate for a result that
 * is published as a pending side effect, and an upload intent PUTs the file to its session URI
 * while reporting progress through the status flow. The upload loop makes up to three attempts.
 * After the first failure, each retry first sends an empty PUT to ask the server how many bytes it
 * holds, then sends only the rest of the file. A side effect stays in its flow until
 * setSideEffectHandled clears it.
 */
package to.valreza.android.ui.delegate.attachment

import java.io.File
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.BufferedSink
import okio.source
import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.data.model.attachment.PrepareAttachmentUploadRequest
import to.valreza.android.ui.model.attachment.AttachmentToUpload
import to.valreza.android.ui.model.attachment.UploadAttachmentIntent
import to.valreza.android.ui.model.attachment.UploadAttachmentSideEffect
import to.valreza.android.ui.model.attachment.UploadAttachmentState
import to.valreza.android.ui.model.attachment.UploadAttachmentStatus
import to.valreza.android.utils.CountingRequestBody
import to.valreza.android.utils.Log
import to.valreza.android.utils.captureThrowable
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart

private const val TAG = "UploadAttachmentDelegate"

class UploadAttachmentStateImpl(
    private val scope: CoroutineScope,
    private val delegate: UploadAttachmentDelegate
) : UploadAttachmentState {
    /**
     * Starts at OnIdle; the intent handlers move it to OnPrepareUpload or OnUploading with a
     * fraction from 0 to 1.
     */
    internal val mutableStatus = MutableStateFlow<UploadAttachmentStatus>(UploadAttachmentStatus.OnIdle)
    override val status = mutableStatus.asStateFlow()
    /**
     * Null means no side effect is pending; a new prepare result overwrites any unhandled one.
     */
    internal val mutableSideEffect = MutableStateFlow<UploadAttachmentSideEffect?>(null)
    override val sideEffect: StateFlow<UploadAttachmentSideEffect?>
        get() = mutableSideEffect.asStateFlow()

    /**
     * One client serves both the range query and the upload requests.
     */
    private val client = OkHttpClient.Builder().build()

    private fun File.createRequestBody(
        contentType: MediaType? = null,
        listener: CountingRequestBody.Listener? = null
    ): RequestBody {
        val body = asRequestBody(contentType)
        // The counting wrapper is added only when a listener is given, so without one no progress
        // is reported.
        return if (listener != null) CountingRequestBody(body, listener) else body
    }

    // Body that sends the file from the given byte offset to its end.
    private fun File.createRangeRequestBody(
        start: Long,
        contentType: MediaType? = null,
        listener: CountingRequestBody.Listener? = null
    ): RequestBody {
        var body: RequestBody = object : RequestBody() {
            override fun contentType(): MediaType? = contentType

            // Matches what writeTo sends: for a 1000-byte file and start 400, it declares and
            // writes 600 bytes.
            override fun contentLength(): Long = this@createRangeRequestBody.length() - start

            override fun writeTo(sink: BufferedSink) {
                // A new stream is opened on every writeTo call, so writing the body again restarts
                // from the same offset.
                this@createRangeRequestBody.inputStream().use { input ->
                    input.skip(start)
                    sink.writeAll(input.source())
                }
            }
        }
        if (listener != null) {
            val countingBody = CountingRequestBody(body, listener)
            // The offset goes to the counting wrapper as well as being skipped in writeTo.
            countingBody.setStartOffset(start)
            body = countingBody
        }
        return body
    }

    private suspend fun Call.await(): Response {
        // Turns OkHttp's callback into a suspension: onFailure completes exceptionally, so await
        // rethrows the IOException into the caller's try block.
        val deferred = CompletableDeferred<Response>()
        enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deferred.completeExceptionally(e)
            }

            override fun onResponse(call: Call, response: Response) {
                deferred.complete(response)
            }
        })
        return deferred.await()
    }

    /**
     * Asks the server how much of the upload it has stored. Returns the end offset from its "bytes=0-n" range
     * header, or null when the server reports no range.
     */
    private suspend fun getUploadRange(sessionUri: String, size: Long, mediaType: UploadMediaType): Long? {
        val body = "".toRequestBody(mediaType.mimeType.toMediaType())
        val request = Request.Builder()
            .url(sessionUri)
            .put(body)
            .header("Content-Range", "bytes */$size")

        val call = client.newCall(request.build())
        val response = call.await().also { it.close() }
        // Only a 308 with a range header yields a value, for example "bytes=0-499" becomes 499. A
        // 308 without one, or any other code, returns null and the whole file is sent again.
        if (response.code == 308) {
            response.header("range")?.let { rangeHeader ->
                return if (rangeHeader.startsWith("bytes=0-")) {
                    rangeHeader.substring(8).toLong()
                } else {
                    throw IOException("Invalid Range Response")
                }
            }
        }
        return null
    }

    private fun prepareUpload(request: PrepareAttachmentUploadRequest) {
        mutableStatus.value = UploadAttachmentStatus.OnPrepareUpload
        // Runs on the delegate's dispatcher; whatever the delegate returns becomes the pending
        // side effect.
        scope.valrezaLaunch(delegate.dispatcher) {
            mutableSideEffect.value = delegate.prepareUpload(request)
        }
    }

    internal suspend fun upload(
        file: File,
        sessionUri: String,
        mediaType: UploadMediaType,
        onUpdateProgress: (Float) -> Unit
    ) {
        val uploadListener = object : CountingRequestBody.Listener {
            override fun onRequestProgress(bytesWritten: Long, contentLength: Long) {
                // Reports the fraction written, for example 250 of 1000 bytes gives 0.25.
                onUpdateProgress(bytesWritten.toFloat() / contentLength.toFloat())
            }
        }
        // failureCount limits the attempts; useRangeUpload switches retries to resuming from the
        // server's reported offset.
        var failureCount = 0
        var useRangeUpload = false

        while (true) {
            try {
                // The first attempt always sends the whole file; the server is asked for its range
                // only on retries.
                val start: Long? = if (useRangeUpload) {
                    getUploadRange(sessionUri = sessionUri, size = file.length(), mediaType = mediaType)?.plus(1)
                } else {
                    null
                }
                Log.verbose(TAG, "startIndex: $start")

                val request = okhttp3.Request.Builder().url(sessionUri)

                if (start != null) {
                    request.put(file.createRangeRequestBody(start, mediaType.mimeType.toMediaType(), uploadListener))
                    // For start 400 and a 1000-byte file this header reads "bytes 400-999/1000",
                    // so the last index is length minus one.
                    request.header("Content-Range", "bytes $start-${file.length() - 1}/${file.length()}")
                    val progress = start / file.length()
                    Log.verbose(TAG, "uploading progress: $progress, file: $file")
                } else {
                    request.put(file.createRequestBody(mediaType.mimeType.toMediaType(), uploadListener))
                    Log.verbose(TAG, "uploading progress: 0/${file.length()}, file: $file")
                }

                val builtRequest = request.build()
                Log.verbose(TAG, "request: $builtRequest")
                // A successful HTTP response ends the loop; an error status code or a thrown
                // exception leads to a retry.
                val response = client.newCall(builtRequest).await()
                response.close()
                if (!response.isSuccessful) throw IOException("Upload response code: ${response.code}")

                createScope(Dispatchers.IO).valrezaLaunchWithStart { }
                break
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Log.errorWithThrowable(TAG, "upload failed", e)
                e.captureThrowable()

                // The third failure rethrows to the launching coroutine, so there are at most
                // three attempts and the last two try to resume.
                failureCount += 1
                if (failureCount >= 3) {
                    throw e
                } else {
                    useRangeUpload = true
                }
            }
        }
    }

    private fun startUpload(attachment: AttachmentToUpload) {
        // Progress is reset to 0 before the coroutine starts, so the UI never shows a previous
        // upload's fraction.
        mutableStatus.value = UploadAttachmentStatus.OnUploading(progress = 0.0f)
        scope.valrezaLaunch(delegate.dispatcher) {
            // Every item of the attachment is uploaded and the attachment then reported as done.
            UploadAttachmentAndReport(attachment, delegate, this@UploadAttachmentStateImpl).invoke()
        }
    }

    override fun onIntent(intent: UploadAttachmentIntent) {
        when (intent) {
            is UploadAttachmentIntent.PrepareUpload -> prepareUpload(intent.request)
            is UploadAttachmentIntent.Upload -> startUpload(intent.attachment)
        }
    }

    /**
     * The consumer calls this after acting on a side effect, so that the same side effect is not
     * handled twice.
     */
    override fun setSideEffectHandled() {
        mutableSideEffect.value = null
    }

    /**
     * Reports one item's upload fraction as part of the whole attachment: each item's bytes sent
     * are kept under its number, and the status shows their sum over all items' bytes.
     */
    class ProgressReporter(
        private val progressMap: MutableMap<Int, Long>,
        private val number: Int,
        private val invoker: UploadAttachmentStateImpl,
        private val attachment: AttachmentToUpload,
    ) : (Float) -> Unit {
        override fun invoke(progress: Float) {
            val items = attachment.itemList
            progressMap[number] = (items[number].file.length() * progress).toLong()
            invoker.mutableStatus.value = UploadAttachmentStatus.OnUploading(
                progress = progressMap.values.sum().toFloat() / items.sumOf { it.file.length() },
            )
        }
    }
}
