/*
 * Converts AlarmGeneralTextData to and from JSON using its single required message field. fromJson
 * has no optional fields, so it needs no bit mask or reflective constructor and always calls the
 * constructor directly. toJson refuses a null value and always writes exactly one key.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@StabilityInferred(parameters = 0)
class AlarmGeneralTextDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AlarmGeneralTextData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(AlarmGeneralTextData)"

    override fun fromJson(reader: JsonReader): AlarmGeneralTextData {
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only index 0 (message) is recognized; every other name takes the -1 branch and is
            // left out of the result.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    // A message that is present but null fails here, while a missing message fails
                    // when the object is built below.
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
            }
        }
        reader.endObject()
        return AlarmGeneralTextData(
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AlarmGeneralTextData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
