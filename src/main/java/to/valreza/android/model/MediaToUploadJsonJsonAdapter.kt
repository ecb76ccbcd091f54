/*
 * Converts MediaToUploadJson to and from a JSON object through Moshi, handing each field to an
 * adapter for its type, including UploadMediaType. price, filePath and fileType must be present
 * and non-null, while validFor, caption and audioThumbnailPath are optional and tracked in a bit
 * mask during reading. After the object is read, a missing required key raises missingProperty.
 * The mask then decides between a direct constructor call and a cached reflective call to the
 * constructor that supplies defaults. toJson writes all six keys in declaration order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import to.valreza.android.api.model.UploadMediaType

class MediaToUploadJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MediaToUploadJson>() {
  /**
   * The index order here must match the when branches in fromJson and the mask bits 3 to 5 used
   * for the optional keys.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("price", "filePath", "fileType",
      "validFor", "caption", "audioThumbnailPath")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "price")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "filePath")

  private val uploadMediaTypeAdapter: JsonAdapter<UploadMediaType> =
      moshi.adapter(UploadMediaType::class.java, emptySet(), "fileType")

  /**
   * javaObjectType gives the boxed Integer adapter, so a JSON null can be read into validFor,
   * which intAdapter would reject.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "validFor")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "caption")

  @Volatile
  private var constructorRef: Constructor<MediaToUploadJson>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MediaToUploadJson").append(')') }

  override fun fromJson(reader: JsonReader): MediaToUploadJson {
    var price: Int? = null
    var filePath: String? = null
    var fileType: UploadMediaType? = null
    var validFor: Int? = null
    var caption: String? = null
    var audioThumbnailPath: String? = null
    // Only bits 3, 4 and 5 are ever cleared, for validFor, caption and audioThumbnailPath; the
    // required fields have no bit because their absence is an error rather than a reason to use a
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required field throws unexpectedNull at once, while an absent key is
          // caught only after endObject.
          price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
        }
        1 -> {
          filePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filePath",
              "filePath", reader)
        }
        2 -> {
          fileType = uploadMediaTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileType",
              "fileType", reader)
        }
        3 -> {
          validFor = nullableIntAdapter.fromJson(reader)
          // The bit records that the key was present, so an explicit null clears it just as a real
          // value does.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          caption = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          audioThumbnailPath = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffffc7 is -1 with bits 3 to 5 cleared, meaning all optional keys were seen. For example,
    // if caption is absent the mask ends as 0xffffffd7, bit 4 stays set, and the reflective branch
    // lets caption take its default.
    return if (mask0 == 0xffffffc7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      MediaToUploadJson(
        price = price ?: throw Util.missingProperty("price", "price", reader),
        filePath = filePath ?: throw Util.missingProperty("filePath", "filePath", reader),
        fileType = fileType ?: throw Util.missingProperty("fileType", "fileType", reader),
        validFor = validFor,
        caption = caption,
        audioThumbnailPath = audioThumbnailPath
      )
    } else {
      // Some parameters are missing: use the synthetic constructor that fills in the defaults
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          MediaToUploadJson::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, UploadMediaType::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      // The required values are checked again because this branch also runs when they are absent.
      // The argument order must match the parameter types in the lookup above, including the boxed
      // Int for validFor, then the mask and the marker.
      localConstructor.newInstance(
          price ?: throw Util.missingProperty("price", "price", reader),
          filePath ?: throw Util.missingProperty("filePath", "filePath", reader),
          fileType ?: throw Util.missingProperty("fileType", "fileType", reader),
          validFor,
          caption,
          audioThumbnailPath,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MediaToUploadJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("filePath")
    stringAdapter.toJson(writer, value_.filePath)
    writer.name("fileType")
    uploadMediaTypeAdapter.toJson(writer, value_.fileType)
    writer.name("validFor")
    // Optional fields are always written here, with null values passed to the nullable adapters
    // instead of the key being left out.
    nullableIntAdapter.toJson(writer, value_.validFor)
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value_.caption)
    writer.name("audioThumbnailPath")
    nullableStringAdapter.toJson(writer, value_.audioThumbnailPath)
    writer.endObject()
  }
}
