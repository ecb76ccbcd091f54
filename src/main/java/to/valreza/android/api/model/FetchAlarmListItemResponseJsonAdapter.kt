/*
 * Converts FetchAlarmListItemResponse to and from JSON with Moshi. The JSON key "feedCursor" maps
 * to the cursor property, while "items" and "page" keep their names. Reading walks the object
 * once, collects each field into a local, then builds the response. Writing always emits all three
 * keys in a fixed order, using adapters that are fetched from the Moshi instance when the adapter
 * is constructed.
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
class FetchAlarmListItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchAlarmListItemResponse>() {
    /**
     * The order of these keys fixes the indices that selectName returns, so the when branches 0, 1
     * and 2 must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "feedCursor", "page")

    private val listOfAlarmAdapter: JsonAdapter<List<Alarm>> = moshi.adapter<List<Alarm>>(Types.newParameterizedType(List::class.java,
            Alarm::class.java), emptySet(), "items")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "cursor")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "page")

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("FetchAlarmListItemResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): FetchAlarmListItemResponse {
        var items: List<Alarm>? = null
        var cursor: String? = null
        var page: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for items is rejected at once, while a null cursor or page is simply
                // stored as null.
                0 -> items = listOfAlarmAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
                        "items", reader)
                1 -> cursor = nullableStringAdapter.fromJson(reader)
                2 -> page = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value leaves the reader at the next key, so
                    // extra fields in the payload are ignored without error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent items key throws here, while a missing feedCursor or page leaves that property
        // null.
        return FetchAlarmListItemResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            cursor = cursor,
            page = page
        )
    }

    override fun toJson(writer: JsonWriter, value_: FetchAlarmListItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfAlarmAdapter.toJson(writer, value_.items)
        writer.name("feedCursor")
        nullableStringAdapter.toJson(writer, value_.cursor)
        writer.name("page")
        nullableIntAdapter.toJson(writer, value_.page)
        writer.endObject()
    }
}
