/*
 * Converts OpenChannelMessage.RingMessage to and from a JSON object holding one "ring" key and
 * passes the nested value to Moshi's adapter for Ring. fromJson skips unknown keys and requires
 * "ring" to be present and non-null, and toJson writes only that key.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.api.model.videoCall.Ring

@StabilityInferred(parameters = 0)
internal class OpenChannelMessage_RingMessageJsonAdapter(moshi: Moshi) :
    JsonAdapter<OpenChannelMessage.RingMessage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ring")

  private val ringAdapter: JsonAdapter<Ring> = moshi.adapter(Ring::class.java, emptySet(), "ring")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("OpenChannelMessage.RingMessage").append(')') }

  override fun fromJson(reader: JsonReader): OpenChannelMessage.RingMessage {
    var ring: Ring? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "ring" throws here, and a later duplicate "ring" replaces the earlier
        // one.
        0 -> ring = ringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ring", "ring",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // ring is still null here only when the key was absent, which throws a missing-property error.
    return OpenChannelMessage.RingMessage(
        ring = ring ?: throw Util.missingProperty("ring", "ring", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OpenChannelMessage.RingMessage?) {
    // Null values are rejected; wrap the adapter in nullSafe() to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ring")
    ringAdapter.toJson(writer, value_.ring)
    writer.endObject()
  }
}
