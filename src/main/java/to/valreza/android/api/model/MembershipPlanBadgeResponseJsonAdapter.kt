/*
 * Reads and writes MembershipPlanBadgeResponse as a JSON object with two required string keys,
 * type and text, through one shared String adapter. Both properties are non-null, so fromJson
 * needs no mask or reflective constructor: it collects the two values, rejects nulls and calls the
 * constructor directly.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class MembershipPlanBadgeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MembershipPlanBadgeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Capacity 49 is the exact length of GeneratedJsonAdapter(MembershipPlanBadgeResponse).
     */
    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(")
                .append("MembershipPlanBadgeResponse")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): MembershipPlanBadgeResponse {
        var type: String? = null
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null here fails at once with the unexpectedNull error
                    // instead of being stored.
                    type =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "type", "type", reader
                        )

                }

                1 -> {
                    text =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "text", "text", reader
                        )

                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its local null, which throws the missingProperty error; if a key
        // repeats, its last value is kept.
        return MembershipPlanBadgeResponse(
            type =
                type ?: throw Util.missingProperty("type", "type", reader),
            text =
                text ?: throw Util.missingProperty("text", "text", reader),
        )
    }

    /**
     * A null value throws; otherwise both keys are always written, type first.
     */
    override fun toJson(writer: JsonWriter, value: MembershipPlanBadgeResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
