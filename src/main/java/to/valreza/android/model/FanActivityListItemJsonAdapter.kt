/*
 * Converts FanActivityListItem to and from a JSON object with Moshi, sharing one String adapter
 * for the three text fields and an Int adapter for rank. Reading gathers properties into nullable
 * locals while walking the object and builds the item only after the object closes, so all four
 * keys must be present and non-null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FanActivityListItemJsonAdapter(moshi: Moshi) : JsonAdapter<FanActivityListItem>() {

    /**
     * selectName returns a key's position in this list, so the order here must match the 0 to 3
     * branches in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("celebrityUid", "celebrityName",
            "celebrityProfileUrl", "rank")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "celebrityUid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rank")

    /**
     * Capacity 41 is the exact result length: 21 characters of prefix, 19 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("FanActivityListItem").append(')') }

    override fun fromJson(reader: JsonReader): FanActivityListItem {
        // A local still null after the loop means its key never appeared; a repeated key simply
        // overwrites the earlier value.
        var celebrityUid: String? = null
        var celebrityName: String? = null
        var celebrityProfileUrl: String? = null
        var rank: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once, naming the property and the reader's
                // path.
                0 -> celebrityUid = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("celebrityUid", "celebrityUid", reader)
                1 -> celebrityName = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("celebrityName", "celebrityName", reader)
                2 -> celebrityProfileUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("celebrityProfileUrl", "celebrityProfileUrl",
                                reader)
                3 -> rank = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("rank", "rank", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so an object lacking celebrityUid fails here
        // even though every other key parsed.
        return FanActivityListItem(
            celebrityUid = celebrityUid ?: throw Util.missingProperty("celebrityUid",
                    "celebrityUid", reader),
            celebrityName = celebrityName ?: throw Util.missingProperty("celebrityName",
                    "celebrityName", reader),
            celebrityProfileUrl = celebrityProfileUrl ?:
                    throw Util.missingProperty("celebrityProfileUrl", "celebrityProfileUrl",
                            reader),
            rank = rank ?: throw Util.missingProperty("rank", "rank", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FanActivityListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("celebrityUid")
        stringAdapter.toJson(writer, value_.celebrityUid)
        writer.name("celebrityName")
        stringAdapter.toJson(writer, value_.celebrityName)
        writer.name("celebrityProfileUrl")
        stringAdapter.toJson(writer, value_.celebrityProfileUrl)
        writer.name("rank")
        intAdapter.toJson(writer, value_.rank)
        writer.endObject()
    }
}
