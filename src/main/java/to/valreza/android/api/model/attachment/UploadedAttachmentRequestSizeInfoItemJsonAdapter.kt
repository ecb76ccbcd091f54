/*
 * Reads and writes UploadedAttachmentRequestSizeInfoItem as a JSON object with height and width
 * keys, using one Int adapter from Moshi for both. fromJson accepts the keys in any order and
 * ignores extra ones, but fails unless both are present and non-null. toJson always writes height
 * and then width.
 */
package to.valreza.android.api.model.attachment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UploadedAttachmentRequestSizeInfoItemJsonAdapter(moshi: Moshi) : JsonAdapter<UploadedAttachmentRequestSizeInfoItem>() {
    /**
     * selectName maps height to 0 and width to 1, and returns -1 for anything else, matching the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("height", "width")

    /**
     * This single adapter also reads and writes width, even though it is requested under the
     * height name.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "height")

    override fun toString(): String = "GeneratedJsonAdapter(${"UploadedAttachmentRequestSizeInfoItem"})"

    override fun fromJson(reader: JsonReader): UploadedAttachmentRequestSizeInfoItem {
        var height: Int? = null
        var width: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws right away. For example, {"height":null,"width":5} fails here
                // rather than at the final check.
                0 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                1 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"width":5,"height":3,"x":1} gives height 3 and width 5, while {"width":5}
        // throws missingProperty for height.
        return UploadedAttachmentRequestSizeInfoItem(
            height = height ?: throw Util.missingProperty("height", "height", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UploadedAttachmentRequestSizeInfoItem?) {
        // Null is rejected here, so callers that need null support must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.endObject()
    }
}
