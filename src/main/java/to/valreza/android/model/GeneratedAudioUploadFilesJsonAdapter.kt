/*
 * Converts GeneratedAudioUploadFiles to and from a JSON object whose only key is transcoded.
 * Reading walks the names, passes the transcoded value to the UploadFile.Audio adapter from Moshi,
 * and skips any other name along with its value. Writing emits that one key through the same
 * adapter.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import to.valreza.android.api.model.UploadFile

/**
 * JSON adapter for [GeneratedAudioUploadFiles].
 */
@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class GeneratedAudioUploadFilesJsonAdapter(moshi: Moshi) : JsonAdapter<GeneratedAudioUploadFiles>() {
  /**
   * Index 0 from selectName means transcoded, and -1 means a name not in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("transcoded")

  private val audioAdapter: JsonAdapter<UploadFile.Audio> =
      moshi.adapter(UploadFile.Audio::class.java, emptySet(), "transcoded")

  override fun fromJson(reader: JsonReader): GeneratedAudioUploadFiles {
    var transcoded: UploadFile.Audio? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for transcoded throws at once instead of leaving the field unset.
        0 -> transcoded = audioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transcoded",
            "transcoded", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves transcoded null, so construction throws here; if the key repeats, the
    // last value wins.
    return GeneratedAudioUploadFiles(
        transcoded = transcoded ?: throw Util.missingProperty("transcoded", "transcoded", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GeneratedAudioUploadFiles?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("transcoded")
    audioAdapter.toJson(writer, value_.transcoded)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GeneratedAudioUploadFiles").append(')')
    }
}
