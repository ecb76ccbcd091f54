/*
 * Reads and writes UploadFile.Video as a JSON object through Moshi, handing each property to an
 * adapter taken from the Moshi instance at construction. fromJson matches keys against options and
 * records in a bit mask which of the optional width, height and duration keys appeared. It then
 * builds the value with the primary constructor, or, when some of those keys were absent, with the
 * reflective defaults constructor cached in constructorRef. toJson always writes all six keys in a
 * fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.File
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class UploadFile_VideoJsonAdapter(moshi: Moshi) : JsonAdapter<UploadFile.Video>() {
  @Volatile
  private var constructorRef: Constructor<UploadFile.Video>? = null

  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "uploadType",
      "file",
      "fileType",
      "width",
      "height",
      "duration")
  private val uploadTypeAdapter: JsonAdapter<UploadType> =
      moshi.adapter<UploadType>(UploadType::class.java, emptySet(), "uploadType")
  private val fileAdapter: JsonAdapter<File> = moshi.adapter<File>(File::class.java, emptySet(),
      "file")
  private val uploadMediaTypeAdapter: JsonAdapter<UploadMediaType> =
      moshi.adapter<UploadMediaType>(UploadMediaType::class.java, emptySet(), "fileType")
  /**
   * Shared by width and height; Int::class.javaObjectType asks for the boxed type, so a JSON null
   * is accepted.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "width")
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "duration")

  override fun toString(): String = buildString(38) {
  	append("GeneratedJsonAdapter(").append("UploadFile.Video").append(')') }

  override fun fromJson(reader: JsonReader): UploadFile.Video {
    var uploadType: UploadType? = null
    var file_: File? = null
    var fileType: UploadMediaType? = null
    var width: Int? = null
    var height: Int? = null
    var duration: Long? = null
    // One bit per property; a cleared bit marks a defaulted property that was read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required property fails at once rather than waiting for the final
        // check after the loop.
        0 ->
            uploadType = uploadTypeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("uploadType", "uploadType", reader)
        1 ->
            file_ = fileAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file_", "file", reader)
        2 ->
            fileType = uploadMediaTypeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("fileType", "fileType", reader)
        // Bits 3, 4 and 5 match the constructor positions of width, height and duration; clearing
        // a bit marks the key as present even when its value is null.
        3 -> {
          width = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        4 -> {
          height = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 4).inv()
        }
        5 -> {
          duration = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 5).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted properties were present: call the primary constructor directly
    if (mask0 == -57) {
      // -57 is -1 with bits 3, 4 and 5 cleared (-1 - 8 - 16 - 32), so this branch runs only when
      // all three optional keys were read; required keys that never appeared still throw here.
      return UploadFile.Video(
          uploadType = uploadType ?: throw Util.missingProperty("uploadType", "uploadType", reader),
          file = file_ ?: throw Util.missingProperty("file_", "file", reader),
          fileType = fileType ?: throw Util.missingProperty("fileType", "fileType", reader),
          width = width,
          height = height,
          duration = duration
      )
    }
    // Otherwise use the synthetic defaults constructor with the mask
    val localConstructor: Constructor<UploadFile.Video> = this.constructorRef
        ?: UploadFile.Video::class.java.getDeclaredConstructor(UploadType::class.java,
            File::class.java, UploadMediaType::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The mask is passed as the extra Int argument and the marker slot takes null; bits still set
    // select the declared default, so a body without duration leaves bit 5 set.
    return localConstructor.newInstance(
        uploadType ?: throw Util.missingProperty("uploadType", "uploadType", reader),
        file_ ?: throw Util.missingProperty("file_", "file", reader),
        fileType ?: throw Util.missingProperty("fileType", "fileType", reader),
        width,
        height,
        duration,
        mask0,
        /* DefaultConstructorMarker */ null
    )
  }

  /**
   * Null optional values go to their adapters unchanged, so whether such a key is written with
   * null depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: UploadFile.Video?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("uploadType")
    uploadTypeAdapter.toJson(writer, value_.uploadType)
    writer.name("file")
    fileAdapter.toJson(writer, value_.file)
    writer.name("fileType")
    uploadMediaTypeAdapter.toJson(writer, value_.fileType)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value_.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}
