/*
 * Converts VideoChatMonitoredResultSubmitRequest to and from a JSON object with one
 * screenshotGcsPath string, using Moshi's streaming API. The options table maps that key to index
 * 0 for selectName, and the string adapter from the supplied Moshi reads and writes the value.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class VideoChatMonitoredResultSubmitRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VideoChatMonitoredResultSubmitRequest>() {
    private val options = JsonReader.Options.of("screenshotGcsPath")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "screenshotGcsPath")

    /**
     * 59 is 21 prefix characters, 37 for the class name and one parenthesis, so the builder never
     * has to grow.
     */
    override fun toString(): String = buildString(59) {
            append("GeneratedJsonAdapter(").append("VideoChatMonitoredResultSubmitRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): VideoChatMonitoredResultSubmitRequest {
        var screenshotGcsPath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> screenshotGcsPath = stringAdapter.fromJson(reader) ?: throw unexpectedNull("screenshotGcsPath", "screenshotGcsPath", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned, so
                    // unrecognized keys are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VideoChatMonitoredResultSubmitRequest(
            screenshotGcsPath = screenshotGcsPath ?: throw missingProperty("screenshotGcsPath", "screenshotGcsPath", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoChatMonitoredResultSubmitRequest?) {
        // A null value is rejected rather than written as JSON null, and nullable values need the
        // nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("screenshotGcsPath")
        stringAdapter.toJson(writer, value_.screenshotGcsPath)
        writer.endObject()
    }
}
