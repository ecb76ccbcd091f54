/*
 * Converts GeneratedImageUploadFiles to and from JSON with the keys resized, thumbnail and
 * preview. Reading collects each value through Moshi's UploadFile.Image adapters and records in a
 * bit mask whether preview appeared. It then builds the object through either the primary
 * constructor or Kotlin's defaults constructor, which is looked up by reflection and cached.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import to.valreza.android.api.model.UploadFile

/**
 * JSON adapter for [GeneratedImageUploadFiles].
 */
@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class GeneratedImageUploadFilesJsonAdapter(moshi: Moshi) : JsonAdapter<GeneratedImageUploadFiles>() {
  /**
   * The positions here match the when branches below: 0 for resized, 1 for thumbnail and 2 for
   * preview.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("resized", "thumbnail",
      "preview")

  private val imageAdapter: JsonAdapter<UploadFile.Image> =
      moshi.adapter(UploadFile.Image::class.java, emptySet(), "resized")

  /**
   * This is the same Image type as imageAdapter, but the preview branch accepts a null result
   * instead of throwing.
   */
  private val nullableImageAdapter: JsonAdapter<UploadFile.Image?> =
      moshi.adapter(UploadFile.Image::class.java, emptySet(), "preview")

  @Volatile
  private var constructorRef: Constructor<GeneratedImageUploadFiles>? = null

  override fun fromJson(reader: JsonReader): GeneratedImageUploadFiles {
    var resized: UploadFile.Image? = null
    var thumbnail: UploadFile.Image? = null
    var preview: UploadFile.Image? = null
    // Bit 2 cleared once "preview" has been read
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> resized = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resized",
            "resized", reader)
        1 -> thumbnail = imageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
            "thumbnail", reader)
        2 -> {
          preview = nullableImageAdapter.fromJson(reader)
          // Clearing bit 2 turns mask0 from -1 into -5, recording that preview was given, even if
          // its value was an explicit null.
          mask0 = mask0 and (1 shl 2).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when preview is present, mask0 is -5, which equals (1 shl 2).inv(), so the primary
    // constructor runs; when preview is absent, mask0 stays -1.
    if (mask0 == (1 shl 2).inv()) {
      // Every defaulted parameter was present, so the primary constructor is used.
      return GeneratedImageUploadFiles(
          resized = resized ?: throw Util.missingProperty("resized", "resized", reader),
          thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
          preview = preview
      )
    } else {
      // Otherwise the synthetic defaults constructor fills in the missing values.
      val localConstructor: Constructor<GeneratedImageUploadFiles> = this.constructorRef
          ?: GeneratedImageUploadFiles::class.java.getDeclaredConstructor(UploadFile.Image::class.java,
              UploadFile.Image::class.java, UploadFile.Image::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Bit 2, still set, tells the defaults constructor to use preview's default of null, and the
      // last argument is passed as null; a missing resized or thumbnail throws before the call.
      return localConstructor.newInstance(
          resized ?: throw Util.missingProperty("resized", "resized", reader),
          thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
          preview,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GeneratedImageUploadFiles?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resized")
    imageAdapter.toJson(writer, value_.resized)
    writer.name("thumbnail")
    imageAdapter.toJson(writer, value_.thumbnail)
    // The preview key is always written, even when the property is null, so reading the output
    // back takes the primary-constructor path.
    writer.name("preview")
    nullableImageAdapter.toJson(writer, value_.preview)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GeneratedImageUploadFiles").append(')')
    }
}
