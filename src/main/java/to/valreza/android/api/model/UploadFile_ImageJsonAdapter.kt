/*
 * Converts UploadFile.Image to and from a JSON object with uploadType, file, fileType, width and
 * height, using adapters taken from the Moshi instance passed in. fromJson collects values by key
 * in any order and calls the Image constructor directly. All five values are required here and
 * none has a default, so no mask or reflection is involved. toJson emits all five names in a fixed
 * order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.File
import java.io.IOException
import com.squareup.moshi.internal.Util
import to.valreza.android.api.model.UploadFile.Image

@StabilityInferred(parameters = 0)
class UploadFile_ImageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Image>() {
  private val options: JsonReader.Options = JsonReader.Options.of("uploadType",
      "file", "fileType", "width", "height")

  private val uploadTypeAdapter: JsonAdapter<UploadType> =
      moshi.adapter(UploadType::class.java, emptySet(), "uploadType")

  private val fileAdapter: JsonAdapter<File> = moshi.adapter(File::class.java,
      emptySet(), "file")

  private val uploadMediaTypeAdapter: JsonAdapter<UploadMediaType> =
      moshi.adapter(UploadMediaType::class.java, emptySet(), "fileType")

  /**
   * Shared by width and height, which are both read and written as primitive ints.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "width")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UploadFile.Image").append(')') }

  public override fun fromJson(reader: JsonReader): Image {
    var uploadType: UploadType? = null
    var file: File? = null
    var fileType: UploadMediaType? = null
    var width: Int? = null
    var height: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The branch numbers are the positions of names in options; an unknown key has both its name
      // and value skipped, so extra fields are tolerated.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          uploadType = uploadTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("uploadType", "uploadType", reader)
        }
        1 -> {
          file = fileAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("file_", "file", reader)
        }
        2 -> {
          fileType = uploadMediaTypeAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("fileType", "fileType", reader)
        }
        3 -> {
          // A "width": null fails here as unexpectedNull instead of falling back to any value;
          // height is checked the same way.
          width = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("width", "width", reader)
        }
        4 -> {
          height = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("height", "height", reader)
        }
      }
    }
    reader.endObject()
    // If any of the five keys never appeared, for example height, missingProperty is thrown naming
    // it, but only after the whole object has been consumed.
    return Image(
        uploadType = uploadType ?: throw Util.missingProperty("uploadType", "uploadType", reader),
        file = file ?: throw Util.missingProperty("file_", "file", reader),
        fileType = fileType ?: throw Util.missingProperty("fileType", "fileType", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader),
        height = height ?: throw Util.missingProperty("height", "height", reader)
    )
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: Image?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output order is fixed and does not depend on the key order that was read in.
    writer.beginObject()
    writer.name("uploadType")
    uploadTypeAdapter.toJson(writer, value_.uploadType)
    writer.name("file")
    fileAdapter.toJson(writer, value_.file)
    writer.name("fileType")
    uploadMediaTypeAdapter.toJson(writer, value_.fileType)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.endObject()
  }
}
