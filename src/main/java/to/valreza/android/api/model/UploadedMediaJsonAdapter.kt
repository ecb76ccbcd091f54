/*
 * Converts UploadedMedia to and from JSON through Moshi. fromJson collects the three keys in any
 * order and skips unknown ones. It then builds the object directly, since no field has a default.
 * Every field is required and non-null, so an explicit null fails inside the loop and an absent
 * key fails after it. toJson writes the same three keys back, with the type property under the
 * name "fileType".
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@StabilityInferred(parameters = 0)
public class UploadedMediaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UploadedMedia>() {
  /**
   * Indices follow this order, so branch 1 is the "fileType" key even though the property is named
   * type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gcsPath", "fileType", "fileSize")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gcsPath")

  /**
   * Errors from this adapter's branch name both the property "type" and the JSON key "fileType".
   */
  private val uploadMediaTypeAdapter: JsonAdapter<UploadMediaType> =
      moshi.adapter(UploadMediaType::class.java, emptySet(), "type")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "fileSize")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UploadedMedia").append(')') }

  override fun fromJson(reader: JsonReader): UploadedMedia {
    var gcsPath: String? = null
    var type: UploadMediaType? = null
    var fileSize: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched names return -1, and both the name and its whole value are skipped, so unknown
      // nested objects do not break parsing.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          gcsPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gcsPath", "gcsPath",
              reader)
        }
        1 -> {
          type = uploadMediaTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "fileType",
              reader)
        }
        2 -> {
          fileSize = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileSize", "fileSize",
              reader)
        }
      }
    }
    reader.endObject()
    // No field has a default, so there is no bit mask or reflective constructor here. Any key
    // still null at this point throws missingProperty.
    return UploadedMedia(
      gcsPath = gcsPath ?: throw Util.missingProperty("gcsPath", "gcsPath", reader),
      type = type ?: throw Util.missingProperty("type", "fileType", reader),
      fileSize = fileSize ?: throw Util.missingProperty("fileSize", "fileSize", reader)
    )
  }

  /**
   * Writes the keys in a fixed order; a null value is rejected instead of being written as JSON
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: UploadedMedia?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gcsPath")
    stringAdapter.toJson(writer, value_.gcsPath)
    writer.name("fileType")
    uploadMediaTypeAdapter.toJson(writer, value_.type)
    writer.name("fileSize")
    longAdapter.toJson(writer, value_.fileSize)
    writer.endObject()
  }
}
