/*
 * Converts FetchIdentifiedResponse to and from a JSON object with one key, "certified", which maps
 * to the isIdentified property. fromJson matches keys against the options table and reads the
 * value with a boolean adapter obtained from Moshi. The key must be present and must not be null.
 * toJson always writes that key.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchIdentifiedResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FetchIdentifiedResponse>() {

    /**
     * selectName returns 0 for "certified", which is the index that fromJson's when matches. A new
     * key must be appended here and given its own branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("certified")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isIdentified"
    )

    override fun toString(): String {
        return StringBuilder(45).append("GeneratedJsonAdapter(").append("FetchIdentifiedResponse")
            .append(')').toString()
    }

    override fun fromJson(reader: JsonReader): FetchIdentifiedResponse {
        var isIdentified: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isIdentified = booleanAdapter.fromJson(reader)
                    // A JSON null fails at once instead of counting as absent, because
                    // isIdentified is a non-null Boolean.
                    if (isIdentified == null) {
                        throw Util.unexpectedNull(
                            "isIdentified", "certified", reader
                        )
                    }
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the response
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject has consumed the whole object. If "certified" never
        // appeared, it throws.
        if (isIdentified == null) {
            throw Util.missingProperty(
                "isIdentified", "certified", reader
            )
        }
        return FetchIdentifiedResponse(isIdentified = isIdentified)
    }

    override fun toJson(writer: JsonWriter, value: FetchIdentifiedResponse?) {
        // A null value is rejected here, so writing null needs the adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("certified")
        booleanAdapter.toJson(writer, value.isIdentified)
        writer.endObject()
    }
}
