/*
 * Reads and writes VideoChatData as a JSON object whose only key, vcid, is a required string.
 * fromJson skips unknown keys and fails on a null vcid at once, or on a missing one after the
 * object closes. toJson refuses a null value and writes vcid back.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
@Suppress("RedundantVisibilityModifier")
public class VideoChatDataJsonAdapter(moshi: Moshi) : JsonAdapter<VideoChatData>() {
    private val options: Options = Options.of("vcid")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "vcid"
    )

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("VideoChatData")
        append(')')
    }

    override fun fromJson(reader: JsonReader): VideoChatData {
        var vcid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for vcid fails here through unexpectedNull instead of leaving vcid
                // unset.
                0 -> vcid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "vcid", "vcid", reader
                )

                else -> {}
            }
        }

        reader.endObject()

        // No defaults-constructor path or mask is needed because vcid is always required; an empty
        // object {} ends in missingProperty.
        return VideoChatData(
            vcid = vcid ?: throw Util.missingProperty("vcid", "vcid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoChatData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vcid")
        stringAdapter.toJson(writer, value_.vcid)
        writer.endObject()
    }
}
