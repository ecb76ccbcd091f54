/*
 * Converts between a JSON object and FollowingsCountResponse through Moshi. fromJson walks the
 * object's names, reads the single followingsCount field through a shared Int adapter and then
 * builds the response. toJson writes that same field back. Unknown names are skipped, and both a
 * JSON null and an absent field stop reading with a thrown error, so a parsed result always
 * carries a real count.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FollowingsCountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FollowingsCountResponse>() {

    /**
     * selectName returns 0 for followingsCount and -1 for any other name, and the when in fromJson
     * is keyed on exactly those values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("followingsCount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "followingsCount"
    )

    override fun toString(): String {
        return StringBuilder(45).apply {
            append("GeneratedJsonAdapter(")
            append("FollowingsCountResponse")
            append(')')
        }.toString()
    }

    override fun fromJson(reader: JsonReader): FollowingsCountResponse {
        reader.beginObject()

        // Stays null until the name is seen, so the check after the loop can tell a missing field
        // from a present one.
        var followingsCount: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected here rather than stored, so a null left after the loop
                // only means the name never appeared.
                0 -> followingsCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "followingsCount", "followingsCount", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"followingsCount": 3, "x": 1} yields a count of 3 with x skipped, while {}
        // throws here.
        return FollowingsCountResponse(
            followingsCount = followingsCount
                ?: throw Util.missingProperty("followingsCount", "followingsCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FollowingsCountResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("followingsCount")
        intAdapter.toJson(writer, value_.followingsCount)

        writer.endObject()
    }
}
