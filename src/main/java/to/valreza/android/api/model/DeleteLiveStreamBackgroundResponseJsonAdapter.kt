/*
 * Reads and writes DeleteLiveStreamBackgroundResponse as a JSON object with one required
 * livestream key. Parsing of the nested value is handed to Moshi's adapter for
 * LiveStreamAgoraResponse, which is obtained once at construction. This class walks the outer
 * object and skips unknown keys. It throws when livestream is null or absent, and writing emits
 * the same single key.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class DeleteLiveStreamBackgroundResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteLiveStreamBackgroundResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("livestream")

    /**
     * Looked up once when this adapter is built and reused for every read and write.
     */
    private val liveStreamAgoraResponseAdapter: JsonAdapter<LiveStreamAgoraResponse> =
            moshi.adapter(LiveStreamAgoraResponse::class.java, emptySet(), "livestream")

            override fun toString(): String {
                return "GeneratedJsonAdapter(".plus("DeleteLiveStreamBackgroundResponse").plus(')')
            }

    override fun fromJson(reader: JsonReader): DeleteLiveStreamBackgroundResponse {
        var livestream: LiveStreamAgoraResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
                when (reader.selectName(options)) {
                        0 -> {
                                // A JSON null for livestream throws at once, with the key in the
                                // error, instead of being treated as absent.
                                livestream = liveStreamAgoraResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("livestream", "livestream", reader)
                                }
                        -1 -> {
                                reader.skipName()
                                reader.skipValue()
                        }
                }
        }
        reader.endObject()
        // If livestream never appeared, its local is still null here and missingProperty is thrown.
        return DeleteLiveStreamBackgroundResponse(
                livestream = livestream ?: throw Util.missingProperty("livestream", "livestream", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeleteLiveStreamBackgroundResponse?) {
            if (value_ == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
        writer.beginObject()
        writer.name("livestream")
        liveStreamAgoraResponseAdapter.toJson(writer, value_.livestream)
        writer.endObject()
    }
}
