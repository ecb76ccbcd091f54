/*
 * Reads and writes PublicAllUsersAblyMessage.StartedLiveStreamInfo as a JSON object with one
 * "livestream" field. The field's contents are delegated to the LiveStreamInfo adapter obtained
 * from the Moshi instance at construction. Names other than livestream are skipped when reading,
 * and writing always emits the single field.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class PublicAllUsersAblyMessage_StartedLiveStreamInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PublicAllUsersAblyMessage.StartedLiveStreamInfo>() {
  /**
   * Index 0 in these options maps "livestream", and selectName reports every other name as -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("livestream")

  private val liveStreamInfoAdapter: JsonAdapter<LiveStreamInfo> =
      moshi.adapter(LiveStreamInfo::class.java, emptySet(), "livestream")

  public override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("""PublicAllUsersAblyMessage.StartedLiveStreamInfo""").append(')')
  }

  public override fun fromJson(reader: JsonReader): PublicAllUsersAblyMessage.StartedLiveStreamInfo {
    var livestream: LiveStreamInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A livestream that is present but null throws at once, and a repeated key simply
          // overwrites the earlier value.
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
    return PublicAllUsersAblyMessage.StartedLiveStreamInfo(
        livestream = livestream ?: throw Util.missingProperty("livestream", "livestream", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PublicAllUsersAblyMessage.StartedLiveStreamInfo?) {
    // This adapter never writes null, and nullable values need the nullSafe() wrapper named in the
    // message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("livestream")
    liveStreamInfoAdapter.toJson(writer, value_.livestream)
    writer.endObject()
  }
}
