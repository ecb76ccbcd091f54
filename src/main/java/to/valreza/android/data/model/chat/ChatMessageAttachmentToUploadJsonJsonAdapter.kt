/*
 * Converts ChatMessageAttachmentToUploadJson to and from a JSON object with Moshi. fromJson
 * matches keys against options, decodes each value with a per-type adapter and tracks in a bitmask
 * which defaulted properties appeared. It then builds the object with the plain constructor or, if
 * any were absent, with a reflected Kotlin defaults constructor cached in constructorRef. The
 * property mimeType uses the JSON key fileType.
 */
package to.valreza.android.data.model.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChatMessageAttachmentToUploadJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChatMessageAttachmentToUploadJson>() {
  /**
   * selectName returns the index of the matched key in this list, so this order must match the
   * when branches in fromJson; any other key gives -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("filePath", "fileType", "price",
      "validFor", "caption", "audioThumbnailPath")

  /**
   * Shared by the two required string properties, filePath and mimeType.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "filePath")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "price")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "validFor")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "caption")

  /**
   * The defaults constructor is looked up lazily; volatile makes a reference set by one thread
   * visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<ChatMessageAttachmentToUploadJson>? = null

  override fun toString(): String =
      buildString(55) {  append("GeneratedJsonAdapter(").append("ChatMessageAttachmentToUploadJson")
      append(')') }

  override fun fromJson(reader: JsonReader): ChatMessageAttachmentToUploadJson {
    var filePath: String? = null
    var mimeType: String? = null
    var price: Int? = null
    var validFor: Int? = null
    var caption: String? = null
    var audioThumbnailPath: String? = null
    reader.beginObject()
    // All bits start set; reading a nullable property clears its bit (bit 3 validFor, bit 4
    // caption, bit 5 audioThumbnailPath), so a bit still set means use the default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Required keys throw here on an explicit null and later, through missingProperty, when
          // absent; a repeated key keeps its last value.
          filePath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filePath",
              "filePath", reader)
        }
        1 -> {
          mimeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mimeType",
              "fileType", reader)
        }
        2 -> {
          price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
        3 -> {
          validFor = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          caption = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          audioThumbnailPath = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // Every property with a default value was read, so the primary constructor can be used.
    if (mask0 == 0xffffffc7.toInt()) {
      return ChatMessageAttachmentToUploadJson(
        filePath = filePath ?: throw Util.missingProperty("filePath", "filePath", reader),
        mimeType = mimeType ?: throw Util.missingProperty("mimeType", "fileType", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        validFor = validFor,
        caption = caption,
        audioThumbnailPath = audioThumbnailPath
      )
    } else {
      // Example: if only validFor was present, mask0 is 0xfffffff7 rather than 0xffffffc7, so this
      // path runs and the bits still set for caption and audioThumbnailPath make the constructor
      // fill in their defaults.
      val localConstructor: Constructor<ChatMessageAttachmentToUploadJson> =
          this.constructorRef ?:
              ChatMessageAttachmentToUploadJson::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Int::class.javaObjectType,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the synthetic constructor's layout: the six properties, then the mask,
      // then null for the marker parameter.
      return localConstructor.newInstance(
          filePath ?: throw Util.missingProperty("filePath", "filePath", reader),
          mimeType ?: throw Util.missingProperty("mimeType", "fileType", reader),
          price ?: throw Util.missingProperty("price", "price", reader),
          validFor,
          caption,
          audioThumbnailPath,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ChatMessageAttachmentToUploadJson?) {
    // A null value is rejected here; the adapter must be wrapped with nullSafe() to write one.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filePath")
    stringAdapter.toJson(writer, value_.filePath)
    writer.name("fileType")
    stringAdapter.toJson(writer, value_.mimeType)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("validFor")
    nullableIntAdapter.toJson(writer, value_.validFor)
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value_.caption)
    writer.name("audioThumbnailPath")
    nullableStringAdapter.toJson(writer, value_.audioThumbnailPath)
    writer.endObject()
  }
}
