/*
 * Converts LiveAblyPresenceMessage.MutedState to and from a JSON object with the boolean keys
 * isVideoMuted and isAudioMuted. fromJson accepts the keys in any order and skips unknown keys. It
 * requires both flags to be present and non-null, and toJson always writes both.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class LiveAblyPresenceMessage_MutedStateJsonAdapter(moshi: Moshi): JsonAdapter<LiveAblyPresenceMessage.MutedState>() {
    /**
     * Index 0 is isVideoMuted and 1 is isAudioMuted. selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isVideoMuted", "isAudioMuted")
    
    /**
     * Both flags are read and written through this one Boolean adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isVideoMuted")
    
    override fun toString(): String {
        val StringBuilder = StringBuilder(56).append("GeneratedJsonAdapter(").append("LiveAblyPresenceMessage.MutedState")
            .append(')')
        return StringBuilder.toString()
    }
    
    override fun fromJson(reader: JsonReader): LiveAblyPresenceMessage.MutedState {
        // Nullable holders record whether a flag arrived at all, so false stays distinct from
        // absent.
        var isVideoMuted: Boolean? = null
        var isAudioMuted: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null throws at once, so a flag never falls back to a default.
                    isVideoMuted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVideoMuted", "isVideoMuted",
                    reader)
                }
                1 -> {
                    isAudioMuted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAudioMuted", "isAudioMuted",
                    reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"isVideoMuted":true} leaves isAudioMuted null and throws missingProperty for
        // it. {"isAudioMuted":false,"isVideoMuted":true,"x":1} builds MutedState(true, false).
        return LiveAblyPresenceMessage.MutedState(
            isVideoMuted = isVideoMuted ?: throw Util.missingProperty("isVideoMuted", "isVideoMuted", reader),
            isAudioMuted = isAudioMuted ?: throw Util.missingProperty("isAudioMuted", "isAudioMuted", reader)
        )
    }
    
    /**
     * A null value throws instead of writing JSON null. The output order is isVideoMuted, then
     * isAudioMuted.
     */
    override fun toJson(writer: JsonWriter, value_: LiveAblyPresenceMessage.MutedState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isVideoMuted")
        booleanAdapter.toJson(writer, value_.isVideoMuted)
        writer.name("isAudioMuted")
        booleanAdapter.toJson(writer, value_.isAudioMuted)
        writer.endObject()
    }
}
