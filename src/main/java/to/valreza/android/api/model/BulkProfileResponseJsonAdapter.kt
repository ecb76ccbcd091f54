/*
 * Reads and writes a BulkProfileResponse as a JSON object with a single required "users" key,
 * whose value is handled by a Moshi adapter for Map<String, ProfileResponse>. fromJson walks the
 * object's keys, skips unknown ones and builds the response only after the object is closed.
 * toJson writes the same single key back.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class BulkProfileResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BulkProfileResponse>() {
    /**
     * Index 0 from selectName means the key is "users"; -1 means any other key, whose name and
     * value are then skipped.
     */
    private val options = JsonReader.Options.of("users")

    private val mapOfStringProfileResponseAdapter =
        moshi.adapter<Map<String, ProfileResponse>>(Types.newParameterizedType(Map::class.java, String::class.java, ProfileResponse::class.java), emptySet(), "users")


    override fun fromJson(reader: JsonReader): BulkProfileResponse {
        var users: Map<String, ProfileResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "users" is rejected here rather than stored, so
                    // the map is never null.
                    users = mapOfStringProfileResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("users", "users", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "users" never appeared, this throws instead of building the response.
        return BulkProfileResponse(users ?: throw Util.missingProperty("users", "users", reader))
    }

    override fun toJson(writer: JsonWriter, value_: BulkProfileResponse?) {
        if (value_ == null) {
            // Null values are refused here; wrapping this adapter with nullSafe() handles null
            // before it reaches this method.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("users")
        mapOfStringProfileResponseAdapter.toJson(writer, value_.users)
        writer.endObject()
    }

    /**
     * The capacity of 41 is exactly 21 + 19 + 1 characters of the appended text.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("BulkProfileResponse").append(')')
    }
}
