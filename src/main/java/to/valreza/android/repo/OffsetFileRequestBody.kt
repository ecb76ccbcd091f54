/*
 * Sends a file's bytes from offset to end as an OkHttp request body, opening a fresh source on
 * each writeTo call.
 */
package to.valreza.android.repo

import java.io.File
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.buffer
import okio.source

class OffsetFileRequestBody(
    private val mediaType: MediaType?,
    private val file: File,
    private val offset: Long,
) : RequestBody() {
    /**
     * For a 1000-byte file and offset 400 this reports 600, the number of bytes writeTo sends.
     */
    override fun contentLength(): Long = file.length() - offset

    override fun contentType(): MediaType? = mediaType

    override fun writeTo(sink: BufferedSink) {
        file.source().buffer().use { source ->
            source.skip(offset)
            sink.writeAll(source)
        }
    }
}
