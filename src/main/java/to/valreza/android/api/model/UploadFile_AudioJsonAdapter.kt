/*
 * Converts UploadFile.Audio to and from a JSON object with the keys uploadType, file, fileType and
 * duration, handing each value to an adapter taken from the Moshi instance at construction.
 * fromJson reads keys in any order into local variables and rejects explicit nulls for the three
 * required values. It then builds the object directly when duration was present, or through
 * Kotlin's synthetic defaults constructor when it was not. toJson writes the same four names in a
 * fixed order. The only mutable state is the cached reflective constructor.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import to.valreza.android.api.model.UploadFile.Audio

@StabilityInferred(parameters = 0)
class UploadFile_AudioJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Audio>() {
  /**
   * The position of each name is the index selectName returns, so this order must match the
   * numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("uploadType",
      "file", "fileType", "duration")

  private val uploadTypeAdapter: JsonAdapter<UploadType> =
      moshi.adapter(UploadType::class.java, emptySet(), "uploadType")

  private val fileAdapter: JsonAdapter<File> = moshi.adapter(File::class.java,
      emptySet(), "file")

  private val uploadMediaTypeAdapter: JsonAdapter<UploadMediaType> =
      moshi.adapter(UploadMediaType::class.java, emptySet(), "fileType")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "duration")

  /**
   * Looked up only when duration is absent and reused after that; volatile so a constructor stored
   * by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<Audio>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("UploadFile.Audio").append(')') }

  public override fun fromJson(reader: JsonReader): Audio {
    var uploadType: UploadType? = null
    var file: File? = null
    var fileType: UploadMediaType? = null
    var duration: Long? = null
    // Every bit starts set, meaning use the default; reading duration clears bit 3 (value 8),
    // which leaves 0xfffffff7.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that is present with a JSON null fails here as unexpectedNull, while a key never
          // seen fails later as missingProperty.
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
          duration = nullableLongAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit "duration": null
          // gives null rather than the default.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // Example: an object with uploadType, file and fileType but no duration keeps mask0 at -1, so
    // the else branch runs and the constructor supplies duration's default.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Audio(
          uploadType = uploadType ?: throw Util.missingProperty("uploadType", "uploadType", reader),
          file = file ?: throw Util.missingProperty("file_", "file", reader),
          fileType = fileType ?: throw Util.missingProperty("fileType", "fileType", reader),
          duration = duration
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Audio> = this.constructorRef ?:
          Audio::class.java.getDeclaredConstructor(UploadType::class.java, File::class.java,
          UploadMediaType::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      // The mask tells the synthetic constructor which arguments to replace with their defaults,
      // and the trailing null fills its marker parameter.
      return localConstructor.newInstance(
          uploadType ?: throw Util.missingProperty("uploadType", "uploadType", reader),
          file ?: throw Util.missingProperty("file_", "file", reader),
          fileType ?: throw Util.missingProperty("fileType", "fileType", reader),
          duration,
          mask0,
          /*DefaultConstructorMarker*/null
      )
    }
  }

  @Throws(IOException::class)
  public override fun toJson(writer: JsonWriter, value_: Audio?) {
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
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}
