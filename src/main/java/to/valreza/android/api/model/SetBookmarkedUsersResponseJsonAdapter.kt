/*
 * Reads and writes SetBookmarkedUsersResponse as a JSON object whose required "result" member is
 * an object of string keys to booleans. The map is handed to a Map<String, Boolean> adapter from
 * Moshi; this class only locates the key, skips all others, and enforces that it is present and
 * non-null.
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
class SetBookmarkedUsersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SetBookmarkedUsersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    /**
     * Boolean::class.javaObjectType asks for the boxed java.lang.Boolean, since a map's type
     * arguments must be reference types, not the primitive boolean.
     */
    private val mapOfStringBooleanAdapter: JsonAdapter<Map<String, Boolean>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Boolean::class.javaObjectType),
        emptySet(), "result")

    override fun fromJson(reader: JsonReader): SetBookmarkedUsersResponse {
        var result: Map<String, Boolean>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty JSON object {} for "result" gives an empty map and passes, while a JSON
                // null throws here.
                0 -> result = mapOfStringBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                    "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetBookmarkedUsersResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SetBookmarkedUsersResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        mapOfStringBooleanAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("SetBookmarkedUsersResponse").append(')')
    }
}
