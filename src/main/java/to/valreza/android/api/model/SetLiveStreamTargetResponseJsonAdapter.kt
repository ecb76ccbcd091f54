/*
 * Converts SetLiveStreamTargetResponse to and from a JSON object whose only recognised name is
 * livestream. The nested value is handled by the adapter Moshi supplies for
 * LiveStreamAgoraResponse. fromJson skips all other names and requires livestream to be present
 * and non-null.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetLiveStreamTargetResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetLiveStreamTargetResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("livestream")

  /**
   * Nested parsing depends entirely on the adapter that this Moshi instance resolves for
   * LiveStreamAgoraResponse.
   */
  private val liveStreamAgoraResponseAdapter: JsonAdapter<LiveStreamAgoraResponse> =
      moshi.adapter<LiveStreamAgoraResponse>(LiveStreamAgoraResponse::class.java, emptySet(),
      "livestream")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SetLiveStreamTargetResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): SetLiveStreamTargetResponse {
    var livestream: LiveStreamAgoraResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for livestream fails immediately with unexpectedNull, not later as a missing
        // property.
        0 -> livestream = liveStreamAgoraResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("livestream", "livestream", reader)
      }
    }
    reader.endObject()
    // livestream is still null here only if the key never appeared; for example {} throws
    // missingProperty.
    return SetLiveStreamTargetResponse(
      livestream = livestream ?: throw Util.missingProperty("livestream", "livestream", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetLiveStreamTargetResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("livestream")
    liveStreamAgoraResponseAdapter.toJson(writer, value_.livestream)
    writer.endObject()
  }
}
