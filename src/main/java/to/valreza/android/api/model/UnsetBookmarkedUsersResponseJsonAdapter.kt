/*
 * Reads and writes UnsetBookmarkedUsersResponse as a JSON object whose result field is a nested
 * object of boolean values. The map is handed to a Moshi adapter keyed by String with boxed
 * Boolean values. Unknown top-level fields are skipped during reading. A missing or null result
 * aborts parsing, and writing rejects a null response.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * @see UnsetBookmarkedUsersResponse
 */
@Suppress("DEPRECATION")
class UnsetBookmarkedUsersResponseJsonAdapter(moshi: Moshi): JsonAdapter<UnsetBookmarkedUsersResponse>() {
    private val options = JsonReader.Options.of("result")

    /**
     * javaObjectType requests the boxed java.lang.Boolean, because map values must be objects and
     * not primitives.
     */
    private val mapOfStringBooleanAdapter: JsonAdapter<Map<String, Boolean>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Boolean::class.javaObjectType), emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(UnsetBookmarkedUsersResponse)"

    override fun fromJson(reader: JsonReader): UnsetBookmarkedUsersResponse {
        return reader.run {
            beginObject()
            var result: Map<String, Boolean>? = null
            while (hasNext()) {
                when (selectName(options)) {
                    // A null result throws immediately, and a repeated result key overwrites the
                    // earlier map.
                    0 -> result = mapOfStringBooleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // For input such as {"other":true}, result never gets set, so this line throws
            // missingProperty instead of building an empty map.
            UnsetBookmarkedUsersResponse(result = result ?: throw Util.missingProperty("result", "result", reader))
        }
    }

    override fun toJson(writer: JsonWriter, value_: UnsetBookmarkedUsersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("result")
            mapOfStringBooleanAdapter.toJson(this, value_.result)
            endObject()
        }
    }
}
