/*
 * Converts between JSON objects and GetLiveStreamInfoResponse values through Moshi, with both
 * livestream and counts required. fromJson matches keys against options, passes each value to its
 * child adapter and skips unknown keys. Neither property has a default, so no bit mask or
 * reflective constructor is needed. The constructor is called directly once the object ends.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class GetLiveStreamInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetLiveStreamInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("livestream", "counts")

  private val liveStreamAgoraResponseAdapter: JsonAdapter<LiveStreamAgoraResponse> =
      moshi.adapter(LiveStreamAgoraResponse::class.java, emptySet(), "livestream")

  private val liveStreamCountResponseAdapter: JsonAdapter<LiveStreamCountResponse> =
      moshi.adapter(LiveStreamCountResponse::class.java, emptySet(), "counts")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GetLiveStreamInfoResponse").append(')')
      }

  public override fun fromJson(reader: JsonReader): GetLiveStreamInfoResponse {
      var livestream: LiveStreamAgoraResponse? = null
      var counts: LiveStreamCountResponse? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // A present key with a JSON null value fails here at once, naming the field and reader
          // path, instead of waiting for the missing-property check.
          0 -> livestream = liveStreamAgoraResponseAdapter.fromJson(reader) ?:
              throw unexpectedNull("livestream", "livestream", reader)
          1 -> counts = liveStreamCountResponseAdapter.fromJson(reader) ?:
              throw unexpectedNull("counts", "counts", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      // Absence can be judged only after the whole object is consumed: a key never seen leaves its
      // local null, and missingProperty throws. If a key repeats, the last value wins.
      reader.endObject()
      return GetLiveStreamInfoResponse(
          livestream = livestream ?: throw missingProperty("livestream", "livestream", reader),
          counts = counts ?: throw missingProperty("counts", "counts", reader)
          )
  }

  public override fun toJson(writer: JsonWriter, value_: GetLiveStreamInfoResponse?) {
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("livestream")
      liveStreamAgoraResponseAdapter.toJson(writer, value_.livestream)
      writer.name("counts")
      liveStreamCountResponseAdapter.toJson(writer, value_.counts)
      writer.endObject()
  }
}
