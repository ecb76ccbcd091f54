/*
 * Reads and writes SystemMessage.UpdateChannel as a JSON object whose only known key is "channel",
 * whose value goes through Moshi's ChannelResponse adapter. Other keys are skipped, and a missing
 * or null channel fails the read.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import to.valreza.android.api.model.ChannelResponse

@StabilityInferred(parameters = 0)
class SystemMessage_UpdateChannelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SystemMessage.UpdateChannel>() {
    /**
     * "channel" is index 0, and any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel")

    private val channelResponseAdapter: JsonAdapter<ChannelResponse> =
            moshi.adapter<ChannelResponse>(ChannelResponse::class.java, emptySet(), "channel")

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("SystemMessage.UpdateChannel").append(')') }

    override fun fromJson(reader: JsonReader): SystemMessage.UpdateChannel {
        var channel: ChannelResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null throws at once. Without this check the missing-property error below
                // would report the wrong cause.
                0 -> channel = this.channelResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("channel", "channel", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached with channel still null only when the key never appeared, which raises a
        // missing-property error. A repeated key keeps its last value.
        return SystemMessage.UpdateChannel(
            channel = channel ?: throw Util.missingProperty("channel", "channel", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SystemMessage.UpdateChannel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel")
        this.channelResponseAdapter.toJson(writer, value_.channel)
        writer.endObject()
    }
}
