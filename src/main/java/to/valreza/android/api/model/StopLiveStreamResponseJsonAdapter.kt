/*
 * Converts StopLiveStreamResponse to and from JSON with Moshi. Its only field, livestream, is read
 * and written by a LiveStreamAgoraResponse adapter that is taken from the Moshi instance when the
 * adapter is built. Reading fails if that field is null or absent, and writing rejects a null
 * value.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StopLiveStreamResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StopLiveStreamResponse>() {
    /**
     * The single name livestream gets index 0 in these options, which matches the 0 branch of the
     * when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("livestream")

    private val liveStreamAgoraResponseAdapter: JsonAdapter<LiveStreamAgoraResponse> =
        moshi.adapter(
            LiveStreamAgoraResponse::class.java, emptySet(), "livestream"
        )

    override fun toString(): String = "GeneratedJsonAdapter(${"StopLiveStreamResponse"})"

    override fun fromJson(reader: JsonReader): StopLiveStreamResponse {
        // This stays null until the field is read, so the constructor call at the end can tell
        // that livestream was never present.
        var livestream: LiveStreamAgoraResponse? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> livestream = liveStreamAgoraResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "livestream", "livestream", reader
                )
            }
        }

        reader.endObject()

        // A JSON null for livestream inside the loop throws unexpectedNull, while a key that never
        // appears throws missingProperty here.
        return StopLiveStreamResponse(livestream = livestream ?: throw Util.missingProperty("livestream", "livestream", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StopLiveStreamResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("livestream")
        liveStreamAgoraResponseAdapter.toJson(writer, value_.livestream)
        writer.endObject()
    }
}
