/*
 * Reads and writes FollowingsResponse as a JSON object through Moshi. fromJson maps each name to
 * an index from the options table and hands the value to the list-of-strings or int adapter,
 * skipping any other name. After the object closes, it builds the response only if both fields
 * were seen with non-null values. toJson emits the two fields in a fixed order, followings then
 * followingsCount. Nothing ties the count to the list size, so both are taken exactly as they
 * appear.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FollowingsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FollowingsResponse>() {

    /**
     * The order here must match the when branches in fromJson: 0 is followings and 1 is
     * followingsCount.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("followings", "followingsCount")

    /**
     * Asks for the parameterized type List<String> so the adapter also knows the element type,
     * rather than a raw list.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ),
            emptySet(),
            "followings"
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "followingsCount"
    )

    override fun toString(): String {
        return StringBuilder(40).apply {
            append("GeneratedJsonAdapter(")
            append("FollowingsResponse")
            append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): FollowingsResponse {
        reader.beginObject()

        // Both start null so the checks after the loop can tell which required field never
        // arrived.
        var followings: List<String>? = null
        var followingsCount: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> followings = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("followings", "followings", reader)
                1 -> followingsCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("followingsCount", "followingsCount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name leaves the reader at the next name,
                    // even when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"followings":["a"],"followingsCount":5} gives a one-item list with count 5.
        // Dropping followings throws at the first check, before the count is examined.
        return FollowingsResponse(
            followings = followings
                ?: throw Util.missingProperty("followings", "followings", reader),
            followingsCount = followingsCount
                ?: throw Util.missingProperty("followingsCount", "followingsCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FollowingsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("followings")
        listOfStringAdapter.toJson(writer, value_.followings)

        writer.name("followingsCount")
        intAdapter.toJson(writer, value_.followingsCount)

        writer.endObject()
    }
}
