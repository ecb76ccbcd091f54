/*
 * Moshi adapter for FollowersPagedResponse: reads "followers", "nextCursor" by name, skipping
 * other keys, and writes the same keys back. A required value that is null or absent throws.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FollowersPagedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FollowersPagedResponse>() {
    /**
     * selectName returns 0 for "followers" and 1 for "nextCursor", matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("followers", "nextCursor")

    /**
     * The element type comes from Types.newParameterizedType, because List<String> has no class
     * object; the elements are read with Moshi's String adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "followers")

    /**
     * The String adapter yields null for a JSON null, which here is a legal nextCursor.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nextCursor")

    override fun toString(): String = "GeneratedJsonAdapter(FollowersPagedResponse)"

    override fun fromJson(reader: JsonReader): FollowersPagedResponse {
        var followers: List<String>? = null
        var nextCursor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for followers throws at once; an empty array is accepted, and a
                // repeated key keeps the last value.
                0 -> followers = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("followers", "followers", reader)
                // nextCursor is null both when the key is absent and when it is a JSON null, so
                // the two cases cannot be told apart afterwards.
                1 -> nextCursor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // selectName leaves an unknown name unread, so skipName must run before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"followers":[],"nextCursor":null} reads as an empty page with no next
        // cursor, while {"nextCursor":"c"} throws missingProperty for followers.
        return FollowersPagedResponse(
            followers = followers ?: throw Util.missingProperty("followers", "followers", reader),
            nextCursor = nextCursor,
        )
    }

    override fun toJson(writer: JsonWriter, value_: FollowersPagedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("followers")
        listOfStringAdapter.toJson(writer, value_.followers)
        writer.name("nextCursor")
        // A null cursor is written as null or left out with its name, depending on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.nextCursor)
        writer.endObject()
    }
}
