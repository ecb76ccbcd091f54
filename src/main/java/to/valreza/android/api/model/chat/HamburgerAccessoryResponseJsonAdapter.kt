/*
 * Maps HamburgerAccessoryResponse to and from a JSON object whose single required key,
 * hamburgerAccessory, holds a string. That string is read and written by a non-null String adapter
 * from Moshi. fromJson skips unknown keys and throws when the key is absent or null. toJson writes
 * only that key.
 */
package to.valreza.android.api.model.chat

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class HamburgerAccessoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HamburgerAccessoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hamburgerAccessory")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "hamburgerAccessory")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("HamburgerAccessoryResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): HamburgerAccessoryResponse {
        var hamburgerAccessory: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for hamburgerAccessory and -1 for any other name, which is
            // skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // {"hamburgerAccessory": null} throws here; a non-null string is kept as sent,
                // with no check against the HamburgerAccessory values.
                0 -> hamburgerAccessory = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("hamburgerAccessory", "hamburgerAccessory", reader)
            }
        }
        reader.endObject()
        // A missing key leaves the local null, so this throws.
        return HamburgerAccessoryResponse(
            hamburgerAccessory = hamburgerAccessory ?: throw Util.missingProperty(
                "hamburgerAccessory", "hamburgerAccessory", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: HamburgerAccessoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                "values.")
        }
        writer.beginObject()
        writer.name("hamburgerAccessory")
        stringAdapter.toJson(writer, value_.hamburgerAccessory)
        writer.endObject()
    }
}
