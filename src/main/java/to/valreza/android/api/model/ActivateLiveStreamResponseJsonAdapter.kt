/*
 * Parses and writes ActivateLiveStreamResponse as a JSON object holding a nested "livestream"
 * object and a "publishToken" string. The nested object is handled by the LiveStreamAgoraResponse
 * adapter obtained from the same Moshi instance, so its rules apply inside this one. Both keys are
 * required: a JSON null throws unexpectedNull as soon as it is read, and a missing key throws
 * missingProperty after the object ends. Keys not in the options list are skipped.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

public class ActivateLiveStreamResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ActivateLiveStreamResponse>() {
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ActivateLiveStreamResponse").append(')') }

  /**
   * Index order here drives the when branches in fromJson; reordering one without the other
   * mismatches fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("livestream", "publishToken")

  private val liveStreamAgoraResponseAdapter: JsonAdapter<LiveStreamAgoraResponse> =
      moshi.adapter(LiveStreamAgoraResponse::class.java, emptySet(), "livestream")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "publishToken")

  public override fun fromJson(reader: JsonReader): ActivateLiveStreamResponse {
    var livestream: LiveStreamAgoraResponse? = null
    var publishToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Reads the whole nested object, so failures inside it surface from this call.
          livestream = liveStreamAgoraResponseAdapter.fromJson(reader)
          if (livestream == null) {
            throw unexpectedNull("livestream", "livestream", reader)
          }
        }
        1 -> {
          publishToken = stringAdapter.fromJson(reader)
          if (publishToken == null) {
            throw unexpectedNull("publishToken", "publishToken", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after endObject, so the missingProperty errors report keys absent from the
    // entire object.
    return ActivateLiveStreamResponse(
      livestream = livestream ?: throw missingProperty("livestream", "livestream", reader),
      publishToken = publishToken ?: throw missingProperty("publishToken", "publishToken", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ActivateLiveStreamResponse?) {
    // Null input throws; callers wanting JSON null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("livestream")
    // Delegates to the nested adapter, which writes livestream as a JSON object under this key.
    liveStreamAgoraResponseAdapter.toJson(writer, value_.livestream)
    writer.name("publishToken")
    stringAdapter.toJson(writer, value_.publishToken)
    writer.endObject()
  }
}
