/*
 * Converts AttendLiveStreamAgoraRequest to and from JSON with Moshi, mapping the property
 * agoraLocalUid to the key localUid in both directions. fromJson skips unknown keys, rejects a
 * null value and fails if the key never appears. toJson writes exactly one key.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AttendLiveStreamAgoraRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AttendLiveStreamAgoraRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("localUid")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.java, emptySet(), "agoraLocalUid")

    /**
     * Capacity 50 equals the output length: 21 prefix characters, 28 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("AttendLiveStreamAgoraRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): AttendLiveStreamAgoraRequest {
        var agoraLocalUid: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Errors name both the property and the JSON key, because the two differ.
                    agoraLocalUid = intAdapter.fromJson(reader) ?: throw unexpectedNull("agoraLocalUid",
                            "localUid", reader)
                }
            }
        }
        reader.endObject()
        // Built directly because the class has no defaulted parameters, so it needs no mask and no
        // cached constructor.
        return AttendLiveStreamAgoraRequest(
                agoraLocalUid = agoraLocalUid ?: throw missingProperty("agoraLocalUid", "localUid", reader)
                )
    }

    override fun toJson(writer: JsonWriter, `value_`: AttendLiveStreamAgoraRequest?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("localUid")
        intAdapter.toJson(writer, `value_`.agoraLocalUid)
        writer.endObject()
    }
}
