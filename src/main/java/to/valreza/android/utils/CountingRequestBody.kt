/*
 * Wraps an OkHttp request body and reports, while the body is written to the network, how many
 * bytes have gone out of the total. The wrapped body's type and length pass through unchanged.
 */
package to.valreza.android.utils

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

class CountingRequestBody(
    private val delegate: RequestBody,
    private val listener: Listener,
) : RequestBody() {

    interface Listener {
        fun onRequestProgress(bytesWritten: Long, contentLength: Long)
    }

    /**
     * Bytes of the whole upload sent before this body (a resumed upload): progress counts on from
     * there, against the whole length.
     */
    private var startOffset = 0L

    fun setStartOffset(offset: Long) {
        startOffset = offset
    }

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun writeTo(sink: BufferedSink) {
        val contentLength = startOffset + contentLength()
        val countingSink = object : ForwardingSink(sink) {
            private var bytesWritten = startOffset

            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                bytesWritten += byteCount
                listener.onRequestProgress(bytesWritten, contentLength)
            }
        }.buffer()
        delegate.writeTo(countingSink)
        // The buffered wrapper holds the tail of the body until it is flushed.
        countingSink.flush()
    }
}
