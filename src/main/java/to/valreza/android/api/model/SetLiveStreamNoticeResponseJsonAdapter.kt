/*
 * Reads and writes SetLiveStreamNoticeResponse as a JSON object with one required key, livestream,
 * whose value is parsed by the LiveStreamAgoraResponse adapter obtained from Moshi. Other keys are
 * skipped together with their values.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetLiveStreamNoticeResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetLiveStreamNoticeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("livestream")

  /**
   * Created once per adapter instance and reused for every read and write.
   */
  private val liveStreamAgoraResponseAdapter: JsonAdapter<LiveStreamAgoraResponse> =
      moshi.adapter(LiveStreamAgoraResponse::class.java, emptySet(), "livestream")

  override fun toString(): String = buildString(49) {
    append("GeneratedJsonAdapter(").append("SetLiveStreamNoticeResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): SetLiveStreamNoticeResponse {
    var livestream: LiveStreamAgoraResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null livestream value throws immediately instead of being stored; if the key repeats,
        // the last value is kept.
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
    // A null value here means the key never appeared, so missingProperty is thrown rather than
    // returning an incomplete response.
    return SetLiveStreamNoticeResponse(
        livestream = livestream ?: throw Util.missingProperty("livestream", "livestream", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetLiveStreamNoticeResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output object always contains exactly the livestream key.
    writer.beginObject()
    writer.name("livestream")
    liveStreamAgoraResponseAdapter.toJson(writer, value_.livestream)
    writer.endObject()
  }
}
