/*
 * Reads and writes SetBookmarkedUsersRequest as a JSON object with one required "uids" array of
 * strings, handing the array itself to a List<String> adapter obtained from Moshi. fromJson skips
 * unknown keys and throws if "uids" is null or never appears; toJson writes only that field and
 * rejects a null request.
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
class SetBookmarkedUsersRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SetBookmarkedUsersRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("uids")

    /**
     * Built once per adapter instance from a parameterized List<String> type, so every read and
     * write reuses the same collection adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "uids")

    override fun fromJson(reader: JsonReader): SetBookmarkedUsersRequest {
        var uids: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"uids":[],"x":1} yields an empty list, because only null or a missing
                // key is an error, and "x" is skipped by the -1 branch.
                0 -> uids = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uids", "uids",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetBookmarkedUsersRequest(
            uids = uids ?: throw Util.missingProperty("uids", "uids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SetBookmarkedUsersRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uids")
        listOfStringAdapter.toJson(writer, value.uids)
        writer.endObject()
    }

    /**
     * The capacity of 47 equals the length of the finished string: 21 + 25 + 1 characters.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("SetBookmarkedUsersRequest").append(')')
    }
}
