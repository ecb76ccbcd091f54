/*
 * Converts LiveCallResponse to and from JSON with Moshi, mapping the keys agoraToken, session and
 * ring by their position in a name table. Only session is required: a null session value fails
 * while reading, and an absent one fails after the object closes. agoraToken and ring stay null
 * when they are missing. Unknown keys are skipped, and a repeated key keeps its last value.
 */
package to.valreza.android.api.model.videoCall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
public class LiveCallResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LiveCallResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("agoraToken", "session", "ring")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "agoraToken")

    private val sessionDataAdapter: JsonAdapter<SessionData> =
            moshi.adapter(SessionData::class.java, emptySet(), "session")

    private val nullableRingAdapter: JsonAdapter<Ring?> =
            moshi.adapter(Ring::class.java, emptySet(), "ring")

    /**
     * The capacity of 38 matches the text: 21 for the prefix, 16 for the class name and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("LiveCallResponse").append(')') }

    public override fun fromJson(reader: JsonReader): LiveCallResponse {
        var agoraToken: String? = null
        var session: SessionData? = null
        var ring: Ring? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0, 1 or 2 by position in options, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    agoraToken = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    session = sessionDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("session",
                            "session", reader)
                }
                2 -> {
                    ring = nullableRingAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return LiveCallResponse(
                agoraToken = agoraToken,
                session = session ?: throw Util.missingProperty("session", "session", reader),
                ring = ring
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LiveCallResponse?) {
        // A null response is rejected rather than written; the nested session and ring objects are
        // written by their own adapters obtained from Moshi.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agoraToken")
        nullableStringAdapter.toJson(writer, value_.agoraToken)
        writer.name("session")
        sessionDataAdapter.toJson(writer, value_.session)
        writer.name("ring")
        nullableRingAdapter.toJson(writer, value_.ring)
        writer.endObject()
    }
}
