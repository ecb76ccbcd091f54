/*
 * Serialises PostMediaToUpload.Video with Moshi as a JSON object holding mimeType and uri, both
 * required. fromJson collects the two values in any key order and constructs the Video after the
 * closing brace. toJson emits them as mimeType, then uri.
 */
package to.valreza.android.data.model.post

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class PostMediaToUpload_VideoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostMediaToUpload.Video>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mimeType", "uri")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "mimeType")

  private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java,
      emptySet(), "uri")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PostMediaToUpload.Video").append(')') }

  override fun fromJson(reader: JsonReader): PostMediaToUpload.Video {
    var mimeType: String? = null
    var uri: Uri? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName maps mimeType to 0 and uri to 1 by their place in options, and any other key to
      // -1.
      when (reader.selectName(options)) {
        0 -> {
          mimeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimeType",
              "mimeType", reader)
        }
        1 -> {
          // A null uri value throws immediately instead of being stored; a later duplicate key
          // replaces an earlier one.
          uri = uriAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uri", "uri",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input throws a missing-property error naming it; neither field has a
    // default, so both must appear.
    return PostMediaToUpload.Video(
        mimeType = mimeType ?: throw Util.missingProperty("mimeType", "mimeType", reader),
        uri = uri ?: throw Util.missingProperty("uri", "uri", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PostMediaToUpload.Video?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mimeType")
    stringAdapter.toJson(writer, value_.mimeType)
    writer.name("uri")
    uriAdapter.toJson(writer, value_.uri)
    writer.endObject()
  }
}
