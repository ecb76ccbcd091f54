/*
 * Converts SystemMessage.VideoEncodedChat to and from a JSON object with two required string keys,
 * "cid" and "itemId". One String adapter from Moshi serves both fields. Unknown keys are skipped,
 * and a null or missing value for either key makes the read fail.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@StabilityInferred(parameters = 0)
class SystemMessage_VideoEncodedChatJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemMessage.VideoEncodedChat>() {
    /**
     * selectName returns 0 for "cid", 1 for "itemId", and -1 otherwise.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cid",
            "itemId")

    /**
     * A single non-null String adapter is shared by both fields because they have the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(),
            "cid")

    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("SystemMessage.VideoEncodedChat").append(')') }

    override fun fromJson(reader: JsonReader): SystemMessage.VideoEncodedChat {
        var cid: String? = null
        var itemId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null raises unexpectedNull here rather than being left for the
                // missing-property check.
                0 -> cid = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid",
                        reader)
                1 -> itemId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId",
                        "itemId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fields are checked in order, so if both are absent the error names "cid".
        return SystemMessage.VideoEncodedChat(
                cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
                itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader)
                )
    }

    /**
     * toJson writes "cid" before "itemId", whatever order the input had.
     */
    override fun toJson(writer: JsonWriter, value_: SystemMessage.VideoEncodedChat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cid")
        this.stringAdapter.toJson(writer, value_.cid)
        writer.name("itemId")
        this.stringAdapter.toJson(writer, value_.itemId)
        writer.endObject()
    }
}
