/*
 * Converts VideoTrackFormat to and from a JSON object with Moshi. The options table fixes each
 * key's index, and fromJson maps that index to a field. Strings, ints and the long duration go
 * through adapters looked up once from the Moshi instance when the adapter is constructed. Reading
 * collects values into nullable locals and skips unknown keys. The object is built only after
 * endObject, so a missing key fails only once the whole JSON object has been consumed. toJson
 * writes all eight keys in the same order as the options table.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoTrackFormatJsonAdapter(moshi: Moshi) : JsonAdapter<VideoTrackFormat>() {
    /**
     * Order matters: selectName returns the position in this list, so index 0 is mimeType and 7 is
     * rotation, and reordering it means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mimeType", "width", "height",
            "bitrate", "frameRate", "iFrameInterval", "duration", "rotation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet() ,
            "mimeType")

    /**
     * One Int adapter is shared by all six int fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "width")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "duration")

    override fun toString(): String = "GeneratedJsonAdapter(VideoTrackFormat)"

    override fun fromJson(reader: JsonReader): VideoTrackFormat {
        var mimeType: String? = null
        var width: Int? = null
        var height: Int? = null
        var bitrate: Int? = null
        var frameRate: Int? = null
        var iFrameInterval: Int? = null
        var duration: Long? = null
        var rotation: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 when the key is not in options.
            when (reader.selectName(options)) {
                // An explicit JSON null throws instead of leaving the field unset, and a repeated
                // key overwrites the earlier value.
                0 -> mimeType = stringAdapter.fromJson(reader) ?:
throw Util.unexpectedNull("mimeType", "mimeType", reader)

                1 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
                    reader)

                2 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
                    reader)

                3 -> bitrate = intAdapter.fromJson(reader) ?:
throw Util.unexpectedNull("bitrate", "bitrate", reader)

                4 -> frameRate = intAdapter.fromJson(reader) ?:
throw Util.unexpectedNull("frameRate", "frameRate", reader)

                5 -> iFrameInterval = intAdapter.fromJson(reader) ?:
throw Util.unexpectedNull("iFrameInterval", "iFrameInterval", reader)

                6 -> duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration",
                    "duration", reader)

                7 -> rotation = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rotation", "rotation",
                    reader)

                -1 -> {
                    // Unknown keys and their whole values are consumed and ignored, so extra
                    // fields in the input do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws here; arguments are
        // checked in written order, so an object with only width and height reports mimeType.
        return VideoTrackFormat(
                mimeType = mimeType ?: throw Util.missingProperty("mimeType", "mimeType", reader),
                width = width ?: throw Util.missingProperty("width", "width", reader),
                height = height ?: throw Util.missingProperty("height", "height", reader),
                bitrate = bitrate ?: throw Util.missingProperty("bitrate", "bitrate", reader),
                frameRate = frameRate ?: throw Util.missingProperty("frameRate", "frameRate", reader),
                iFrameInterval = iFrameInterval ?: throw Util.missingProperty("iFrameInterval",
                    "iFrameInterval", reader),
                duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
                rotation = rotation ?: throw Util.missingProperty("rotation", "rotation", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoTrackFormat?) {
        // Null input throws rather than writing JSON null; callers that need nulls wrap the
        // adapter with nullSafe.
        value_ ?:
throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        // All eight keys are always written, in this fixed order matching the options table.
        writer.beginObject()
        writer.name("mimeType")
        stringAdapter.toJson(writer, value_.mimeType)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("bitrate")
        intAdapter.toJson(writer, value_.bitrate)
        writer.name("frameRate")
        intAdapter.toJson(writer, value_.frameRate)
        writer.name("iFrameInterval")
        intAdapter.toJson(writer, value_.iFrameInterval)
        writer.name("duration")
        longAdapter.toJson(writer, value_.duration)
        writer.name("rotation")
        intAdapter.toJson(writer, value_.rotation)
        writer.endObject()
    }
}
