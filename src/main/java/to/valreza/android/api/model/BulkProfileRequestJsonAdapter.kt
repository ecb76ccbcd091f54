/*
 * Converts BulkProfileRequest to and from a JSON object holding one uids array through Moshi.
 * fromJson ignores every other key and rejects a null uids value. It also throws after the object
 * ends if uids never appeared. toJson writes that single key, and the list itself is read and
 * written by a Moshi adapter for List<String>.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class BulkProfileRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BulkProfileRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uids")

    /**
     * The parameterized List<String> type makes Moshi supply a collection adapter for arrays of
     * strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "uids")

    override fun toString(): String = "GeneratedJsonAdapter(BulkProfileRequest)"

    override fun fromJson(reader: JsonReader): BulkProfileRequest {
        var uids: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is accepted and yields an empty list; only null or a missing key
                // fails.
                0 ->
                    uids = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uids", "uids", reader)
            }
        }
        reader.endObject()
        return BulkProfileRequest(
            uids = uids ?: throw Util.missingProperty("uids", "uids", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: BulkProfileRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uids")
        listOfStringAdapter.toJson(writer, value_.uids)
        writer.endObject()
    }
}
