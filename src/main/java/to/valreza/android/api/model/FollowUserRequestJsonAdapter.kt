/*
 * Moshi adapter for FollowUserRequest: reads "followeeList", "forced" by name, skipping other
 * keys, and writes the same keys back. A required value that is null or absent throws.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FollowUserRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FollowUserRequest>() {
    /**
     * selectName gives 0 for "followeeList" and 1 for "forced", and the branches in fromJson
     * depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("followeeList", "forced")

    /**
     * The element type comes from Types.newParameterizedType, because List<String> has no class
     * object of its own; the elements are read with Moshi's String adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "followeeList")

    /**
     * javaObjectType selects the boxed Boolean rather than the primitive one, so a JSON null can
     * come back as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "forced")

    override fun toString(): String = "GeneratedJsonAdapter(FollowUserRequest)"

    override fun fromJson(reader: JsonReader): FollowUserRequest {
        var followeeList: List<String>? = null
        var forced: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // followeeList is required, but an empty array is accepted and reads as an empty
                // list; a JSON null throws at once.
                0 -> followeeList = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("followeeList", "followeeList", reader)
                1 -> forced = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // An unmatched name stays unread after selectName, so it is skipped first,
                    // then its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"followeeList":["u1"]} gives forced null, while {"forced":true} throws
        // missingProperty for followeeList.
        return FollowUserRequest(
            followeeList = followeeList ?: throw Util.missingProperty("followeeList", "followeeList", reader),
            forced = forced,
        )
    }

    override fun toJson(writer: JsonWriter, value_: FollowUserRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("followeeList")
        listOfStringAdapter.toJson(writer, value_.followeeList)
        writer.name("forced")
        // A null forced is written as null or dropped along with its name, depending on the
        // writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value_.forced)
        writer.endObject()
    }
}
