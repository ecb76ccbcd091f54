/*
 * Converts UpdateWatermarkConfigRequest to and from a JSON object holding one boolean under
 * isWatermarkEnabled, handing the value to a Boolean adapter from the given Moshi. fromJson skips
 * unknown keys and builds the object after the closing brace; toJson writes the single key.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class UpdateWatermarkConfigRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateWatermarkConfigRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("isWatermarkEnabled")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isWatermarkEnabled",
    )

    /**
     * 50 is the exact length: 21 characters for the prefix, 28 for the name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("UpdateWatermarkConfigRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateWatermarkConfigRequest {
        return reader.run {
            beginObject()
            // Stays null unless the key is read. A missing key ends in missingProperty after
            // endObject, and a JSON null ends in unexpectedNull, so false is never assumed.
            var isWatermarkEnabled: Boolean? = null
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> { // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                    // If the key appears more than once, the last value wins.
                    0 -> isWatermarkEnabled = booleanAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "isWatermarkEnabled", "isWatermarkEnabled", this
                    )
                }
            }
            endObject()
            UpdateWatermarkConfigRequest(
                    isWatermarkEnabled = isWatermarkEnabled ?: throw Util.missingProperty(
                "isWatermarkEnabled",
                "isWatermarkEnabled", reader)
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: UpdateWatermarkConfigRequest?) {
        // Null values are rejected here; writing a nullable value needs the nullSafe wrapper named
        // in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.run {
            beginObject()
            writer.name("isWatermarkEnabled")
            booleanAdapter.toJson(writer, value.isWatermarkEnabled)
            endObject()
        }
    }
}
