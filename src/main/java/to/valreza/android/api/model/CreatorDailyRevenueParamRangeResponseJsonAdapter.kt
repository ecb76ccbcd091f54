/*
 * Reads and writes CreatorDailyRevenueParamRangeResponse, mapping the JSON key "value" to the
 * property id and "title" to title. Both fields go through a single string adapter. fromJson
 * tolerates any key order and unknown keys, but it fails on a null or missing field. toJson writes
 * "value" back, so a read followed by a write keeps the original key names.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CreatorDailyRevenueParamRangeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreatorDailyRevenueParamRangeResponse>() {
    /**
     * These are JSON names, not property names, so the first entry is "value" rather than "id".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "title")

    /**
     * This one adapter is used for both id and title, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    override fun toString(): String = buildString(59) {
            append("GeneratedJsonAdapter(").append("CreatorDailyRevenueParamRangeResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): CreatorDailyRevenueParamRangeResponse {
        var id: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // value
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // The error carries both names, property "id" and JSON key "value", so a
                        // failure can be traced to either side.
                        throw Util.unexpectedNull("id", "value", reader)
                    }
                }
                1 -> {
                    // title
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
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
        // For {"value":"7d"} alone, id is set, title stays null, and the title missingProperty
        // error is thrown.
        return CreatorDailyRevenueParamRangeResponse(
            id = id ?: throw Util.missingProperty("id", "value", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreatorDailyRevenueParamRangeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is written as "value" to match what fromJson expects, not as the property name
        // id.
        writer.name("value")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
