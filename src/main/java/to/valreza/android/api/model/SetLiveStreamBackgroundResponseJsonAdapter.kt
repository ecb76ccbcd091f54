/*
 * Reads and writes SetLiveStreamBackgroundResponse as a JSON object with one required key,
 * livestream, whose value is handled by the LiveStreamAgoraResponse adapter obtained from Moshi.
 * Unknown keys are skipped along with their values, so extra fields do not stop parsing.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetLiveStreamBackgroundResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetLiveStreamBackgroundResponse>() {
  /**
   * selectName maps livestream to 0 and any other name to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("livestream")

  private val liveStreamAgoraResponseAdapter: JsonAdapter<LiveStreamAgoraResponse> =
      moshi.adapter(LiveStreamAgoraResponse::class.java, emptySet(), "livestream")

  override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(").append("SetLiveStreamBackgroundResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SetLiveStreamBackgroundResponse {
    var livestream: LiveStreamAgoraResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null value throws immediately; a later duplicate key overwrites the earlier
        // value.
        0 -> livestream = liveStreamAgoraResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("livestream", "livestream", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point with livestream still null means the key was absent, which is reported
    // through missingProperty.
    return SetLiveStreamBackgroundResponse(
        livestream = livestream ?: throw Util.missingProperty("livestream", "livestream", reader)
    )
  }

  /**
   * Always emits exactly the livestream key, whatever keys the parsed input had.
   */
  override fun toJson(writer: JsonWriter, value_: SetLiveStreamBackgroundResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("livestream")
    liveStreamAgoraResponseAdapter.toJson(writer, value_.livestream)
    writer.endObject()
  }
}
