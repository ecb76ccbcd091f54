/*
 * Converts a JSON object holding a single "livestream" field to and from
 * PublicAllUsersAblyMessage.EndedLiveStreamInfo. The nested value is handled by the LiveStreamInfo
 * adapter taken from Moshi at construction. fromJson skips unknown names, and toJson always writes
 * exactly that one field.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class PublicAllUsersAblyMessage_EndedLiveStreamInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PublicAllUsersAblyMessage.EndedLiveStreamInfo>() {
  /**
   * selectName returns 0 for "livestream", its index in these options, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("livestream")

  private val liveStreamInfoAdapter: JsonAdapter<LiveStreamInfo> =
      moshi.adapter(LiveStreamInfo::class.java, emptySet(), "livestream")

  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("""PublicAllUsersAblyMessage.EndedLiveStreamInfo""").append(')')
  }

  public override fun fromJson(reader: JsonReader): PublicAllUsersAblyMessage.EndedLiveStreamInfo {
    var livestream: LiveStreamInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here fails at once, and if the key repeats, the last value read wins.
          livestream = liveStreamInfoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("livestream", "livestream", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object that lacks livestream, such as {}, throws here instead of producing a partly
    // filled message.
    return PublicAllUsersAblyMessage.EndedLiveStreamInfo(
        livestream = livestream ?: throw Util.missingProperty("livestream", "livestream", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PublicAllUsersAblyMessage.EndedLiveStreamInfo?) {
    // Null is refused outright, so callers that need null must use the nullSafe() wrapper the
    // message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("livestream")
    liveStreamInfoAdapter.toJson(writer, value_.livestream)
    writer.endObject()
  }
}
