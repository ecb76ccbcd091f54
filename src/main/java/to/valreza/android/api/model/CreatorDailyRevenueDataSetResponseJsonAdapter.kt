/*
 * Maps a JSON object with a "timeZone" string and a "data" array to and from
 * CreatorDailyRevenueDataSetResponse. The array is handed to a Moshi list adapter, which reads
 * each element with whatever adapter Moshi supplies for the entry type. fromJson accepts the keys
 * in any order and ignores extra ones. It requires both keys to be present and non-null. toJson
 * writes "timeZone" first, then "data".
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class CreatorDailyRevenueDataSetResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreatorDailyRevenueDataSetResponse>() {
    /**
     * Position matters: selectName returns 0 for "timeZone" and 1 for "data", matching the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeZone", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "timeZone")

    /**
     * Built from a parameterized List type so that Moshi applies the entry adapter to every array
     * element instead of producing untyped maps.
     */
    private val listOfCreatorDailyRevenueDataSetDataEntryResponseAdapter:
            JsonAdapter<List<CreatorDailyRevenueDataSetDataEntryResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CreatorDailyRevenueDataSetDataEntryResponse::class.java), emptySet(), "data")

    override fun toString(): String = buildString(56) {
            append("GeneratedJsonAdapter(").append("CreatorDailyRevenueDataSetResponse")
            append(')')
        }

    override fun fromJson(reader: JsonReader): CreatorDailyRevenueDataSetResponse {
        var timeZone: String? = null
        var data_: List<CreatorDailyRevenueDataSetDataEntryResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options, such as a stray "currency", and that
            // key and its whole value are skipped.
            when (reader.selectName(options)) {
                0 -> {
                    // timeZone
                    timeZone = stringAdapter.fromJson(reader)
                    if (timeZone == null) {
                        throw Util.unexpectedNull("timeZone", "timeZone", reader)
                    }
                }
                1 -> {
                    // data
                    data_ = listOfCreatorDailyRevenueDataSetDataEntryResponseAdapter.fromJson(reader)
                    if (data_ == null) {
                        // The error names the Kotlin variable "data_" alongside the JSON key
                        // "data". An empty array [] passes, because only null is rejected.
                        throw Util.unexpectedNull("data_", "data", reader)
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
        // Either field still null here means its key never appeared, for example
        // {"timeZone":"UTC"} fails on "data".
        return CreatorDailyRevenueDataSetResponse(
            timeZone = timeZone ?: throw Util.missingProperty("timeZone", "timeZone", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreatorDailyRevenueDataSetResponse?) {
        // Writing a null response is refused instead of emitting JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeZone")
        stringAdapter.toJson(writer, value_.timeZone)
        writer.name("data")
        listOfCreatorDailyRevenueDataSetDataEntryResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
