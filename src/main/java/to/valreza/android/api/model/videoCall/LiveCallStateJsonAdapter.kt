/*
 * Reads and writes a LiveCallState as a JSON object with video and audio keys. Each nested value
 * is handed to the adapter that Moshi supplies for its type. On read, both keys must be present
 * with non-null values, and unknown keys are skipped.
 */
package to.valreza.android.api.model.videoCall

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class LiveCallStateJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LiveCallState>() {
  /**
   * The key order here sets the indices that selectName returns: 0 for video and 1 for audio.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("video",
      "audio")

  private val videoAdapter: JsonAdapter<LiveCallState.Video> =
      moshi.adapter(LiveCallState.Video::class.java, emptySet(), "video")

  private val audioAdapter: JsonAdapter<LiveCallState.Audio> =
      moshi.adapter(LiveCallState.Audio::class.java, emptySet(), "audio")

  override fun toString(): String = "GeneratedJsonAdapter(${"LiveCallState"})"

  override fun fromJson(reader: JsonReader): LiveCallState {
    var video: LiveCallState.Video? = null
    var audio: LiveCallState.Audio? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once. If the key appears twice, the later value
        // overwrites the earlier one.
        0 -> video = videoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video", "video",
            reader)
        1 -> audio = audioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("audio", "audio",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local variable null, so the error is thrown here, after
    // the object is closed, rather than inside the loop.
    return LiveCallState(
      video = video ?: throw Util.missingProperty("video", "video", reader),
      audio = audio ?: throw Util.missingProperty("audio", "audio", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LiveCallState?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("video")
    videoAdapter.toJson(writer, value.video)
    writer.name("audio")
    audioAdapter.toJson(writer, value.audio)
    writer.endObject()
  }
}
