/*
 * Parses and writes LiveMutedStateAblyPayload as a JSON object with boolean "videoMuted" and
 * "audioMuted" keys. Both flags go through one shared boolean adapter. fromJson accepts the keys
 * in any order, ignores unknown ones, and throws if either flag is null or missing, so no default
 * is ever assumed. toJson always writes videoMuted first.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class LiveMutedStateAblyPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveMutedStateAblyPayload>() {
  /**
   * Index 0 maps to "videoMuted" and index 1 to "audioMuted"; reordering these strings would swap
   * the two flags in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("videoMuted", "audioMuted")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isVideoMuted")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("LiveMutedStateAblyPayload").append(')') }

  override fun fromJson(reader: JsonReader): LiveMutedStateAblyPayload {
    var isVideoMuted: Boolean? = null
    var isAudioMuted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The error names both the Kotlin property and its JSON key, for example "isVideoMuted"
        // and "videoMuted".
        0 -> isVideoMuted = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isVideoMuted", "videoMuted", reader)
        1 -> isAudioMuted = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isAudioMuted", "audioMuted", reader)
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws here; for example, {"videoMuted": true} on its own fails on
    // isAudioMuted.
    return LiveMutedStateAblyPayload(
        isVideoMuted = isVideoMuted ?: throw Util.missingProperty("isVideoMuted", "videoMuted",
          reader),
        isAudioMuted = isAudioMuted ?: throw Util.missingProperty("isAudioMuted", "audioMuted",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LiveMutedStateAblyPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("videoMuted")
    booleanAdapter.toJson(writer, value_.isVideoMuted)
    writer.name("audioMuted")
    booleanAdapter.toJson(writer, value_.isAudioMuted)
    writer.endObject()
  }
}
