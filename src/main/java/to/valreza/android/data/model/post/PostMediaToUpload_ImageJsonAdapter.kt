/*
 * Converts PostMediaToUpload.Image to and from a JSON object with Moshi, using the two required
 * keys mimeType and uri. fromJson reads the keys in any order into locals and builds the object
 * once the JSON object ends. toJson writes both keys back in the same order.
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
class PostMediaToUpload_ImageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PostMediaToUpload.Image>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mimeType", "uri")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "mimeType")

  private val uriAdapter: JsonAdapter<Uri> = moshi.adapter(Uri::class.java,
      emptySet(), "uri")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PostMediaToUpload.Image").append(')') }

  override fun fromJson(reader: JsonReader): PostMediaToUpload.Image {
    var mimeType: String? = null
    var uri: Uri? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 or 1 follows the key order in options; -1 means an unrecognised key, whose name
      // and value are both skipped.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null fails at once; a repeated key overwrites the earlier value.
          mimeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimeType",
              "mimeType", reader)
        }
        1 -> {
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
    // If either key is missing from the JSON, this throws, so an Image is never built without both
    // fields.
    return PostMediaToUpload.Image(
        mimeType = mimeType ?: throw Util.missingProperty("mimeType", "mimeType", reader),
        uri = uri ?: throw Util.missingProperty("uri", "uri", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PostMediaToUpload.Image?) {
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
