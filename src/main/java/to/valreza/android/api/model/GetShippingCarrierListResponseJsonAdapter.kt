/*
 * Maps GetShippingCarrierListResponse to and from a JSON object with the required string keys name
 * and code, and reads and writes both through one shared String adapter. fromJson accepts the keys
 * in any order and skips all others. Every mismatch becomes a Moshi exception that names the
 * field.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class GetShippingCarrierListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetShippingCarrierListResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "code")

    /**
     * One adapter serves both fields because both are non-null strings; the trailing "name"
     * argument does not tie it to that field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    public override fun fromJson(reader: JsonReader): GetShippingCarrierListResponse {
        var name: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for either field throws unexpectedNull at once; a duplicate key
                // overwrites the earlier value.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)

                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                        reader)
            }
        }

        reader.endObject()
        // Absence is checked in parameter order, so when both keys are missing the error names
        // name.
        return GetShippingCarrierListResponse(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GetShippingCarrierListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("code")
        stringAdapter.toJson(writer, value_.code)

        writer.endObject()
    }

    public override fun toString(): String {
        // 52 = 21 prefix characters + 30 for the type name + 1 for the parenthesis.
        val stringBuilder = StringBuilder(52).apply {
            append("GeneratedJsonAdapter(")
            append("GetShippingCarrierListResponse")
            append(')')
        }
        return stringBuilder.toString()
    }
}
