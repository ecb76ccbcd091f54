/*
 * Converts between a JSON object with a string "x" and a numeric "y" and a
 * CreatorDailyRevenueDataSetDataEntryResponse, using adapters fetched once from the given Moshi.
 * fromJson gathers both fields in any order and skips unknown keys. It builds the object only
 * after the closing brace. toJson always writes "x" before "y".
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CreatorDailyRevenueDataSetDataEntryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreatorDailyRevenueDataSetDataEntryResponse>() {
    /**
     * Index order drives the when branches below, with 0 for "x" and 1 for "y", so reordering
     * these strings without the branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "x")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "y")

    override fun toString(): String = buildString(65) {
            append("GeneratedJsonAdapter(").append("CreatorDailyRevenueDataSetDataEntryResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): CreatorDailyRevenueDataSetDataEntryResponse {
        var x: String? = null
        var y: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"x":"a","x":"b"} yields x = "b".
            when (reader.selectName(options)) {
                0 -> {
                    // x
                    x = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here, apart from the absent-key check after the
                    // loop.
                    if (x == null) {
                        throw Util.unexpectedNull("x", "x", reader)
                    }
                }
                1 -> {
                    // y
                    y = doubleAdapter.fromJson(reader)
                    if (y == null) {
                        throw Util.unexpectedNull("y", "y", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after the whole object is consumed, so a missing "x" or "y" is reported
        // only then.
        return CreatorDailyRevenueDataSetDataEntryResponse(
            x = x ?: throw Util.missingProperty("x", "x", reader),
            y = y ?: throw Util.missingProperty("y", "y", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreatorDailyRevenueDataSetDataEntryResponse?) {
        if (value_ == null) {
            // A null value is never written as JSON null; callers must wrap the adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("x")
        stringAdapter.toJson(writer, value_.x)
        writer.name("y")
        doubleAdapter.toJson(writer, value_.y)
        writer.endObject()
    }
}
