/*
 * Serialises PublicAllUsersAblyMessage.UpdatedLiveStreamInfo to and from a JSON object whose only
 * field is "livestream". The nested value goes through the LiveStreamInfo adapter fetched from
 * Moshi when this adapter is built. Unknown names are skipped during reading, and the one field is
 * always written on output.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class PublicAllUsersAblyMessage_UpdatedLiveStreamInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PublicAllUsersAblyMessage.UpdatedLiveStreamInfo>() {
  /**
   * selectName gives 0 for "livestream", its position in these options, and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("livestream")

  private val liveStreamInfoAdapter: JsonAdapter<LiveStreamInfo> =
      moshi.adapter(LiveStreamInfo::class.java, emptySet(), "livestream")

  public override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("""PublicAllUsersAblyMessage.UpdatedLiveStreamInfo""").append(')')
  }

  public override fun fromJson(reader: JsonReader): PublicAllUsersAblyMessage.UpdatedLiveStreamInfo {
    var livestream: LiveStreamInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here, and if the key occurs twice the last
          // occurrence is kept.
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
    return PublicAllUsersAblyMessage.UpdatedLiveStreamInfo(
        livestream = livestream ?: throw Util.missingProperty("livestream", "livestream", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PublicAllUsersAblyMessage.UpdatedLiveStreamInfo?) {
    // Passing null throws, so writing a nullable value needs the nullSafe() wrapper the message
    // names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("livestream")
    liveStreamInfoAdapter.toJson(writer, value_.livestream)
    writer.endObject()
  }
}
