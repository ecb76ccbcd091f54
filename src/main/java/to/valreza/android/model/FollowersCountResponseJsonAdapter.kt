/*
 * Reads and writes FollowersCountResponse as a JSON object with the single key followersCount. An
 * Int adapter from Moshi decodes and encodes the number. fromJson skips every other key and
 * requires followersCount to be present and non-null.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FollowersCountResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<FollowersCountResponse>() {
    /**
     * Only followersCount is matched, so selectName returns 0 for it and -1 for everything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("followersCount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "followersCount")

    /**
     * Capacity 44 equals the result length: 21 prefix characters, 22 for the class name and 1
     * parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("FollowersCountResponse").append(')')
    }

    public override fun fromJson(reader: JsonReader): FollowersCountResponse {
        reader.beginObject()
        var followersCount: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value throws; a repeated key keeps the last value read.
                    followersCount = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("followersCount", "followersCount", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves the local null and throws rather than defaulting to zero.
        return FollowersCountResponse(
            followersCount = followersCount ?: throw
                    Util.missingProperty("followersCount", "followersCount", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FollowersCountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("followersCount")
        intAdapter.toJson(writer, value_.followersCount)
        writer.endObject()
    }
}
