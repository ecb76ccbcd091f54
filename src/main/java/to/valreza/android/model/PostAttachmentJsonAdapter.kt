/*
 * Converts PostAttachment objects to and from JSON objects with Moshi, using adapters built once
 * from the given Moshi instance. Reading matches each name against a fixed option list, fills
 * local variables and records in a bit mask which optional fields appeared. The mask then decides
 * between calling the constructor directly and calling a reflectively found one that applies
 * Kotlin defaults for absent fields. Writing emits all eight names in a fixed order.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class PostAttachmentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostAttachment>() {
  /**
   * Holds the default-applying constructor after its first lookup; volatile so the stored
   * reference is visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<PostAttachment>? = null

  /**
   * The index of each name here is what selectName returns, so the case numbers and mask bit
   * positions in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "thumbnailWidth",
      "thumbnailHeight", "thumbnailUrl", "width", "height", "url", "duration")

  private val postAttachmentTypeAdapter: JsonAdapter<PostAttachmentType> =
      moshi.adapter(PostAttachmentType::class.java, emptySet(), "type")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "thumbnailWidth")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "duration")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PostAttachment").append(')') }

  public override fun fromJson(reader: JsonReader): PostAttachment = reader.run {
    // Starts with every bit set; reading the option at index n (1 to 7) clears bit n, even when
    // the value is JSON null. Bit 0, for type, is never cleared.
    var _mask = -1
    var type: PostAttachmentType? = null
    var thumbnailWidth: Int? = null
    var thumbnailHeight: Int? = null
    var thumbnailUrl: String? = null
    var width: Int? = null
    var height: Int? = null
    var url: String? = null
    var duration: Long? = null
    beginObject()
    while (hasNext()) {
      when (selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
        // A JSON null for type fails here at once, while a missing type is only caught after the
        // object ends.
        0 -> {
          type = postAttachmentTypeAdapter.fromJson(this) ?: throw Util.unexpectedNull("type",
              "type", this)
        }
        1 -> {
          thumbnailWidth = nullableIntAdapter.fromJson(this)
          _mask = _mask and (1 shl 1).inv()
        }
        2 -> {
          thumbnailHeight = nullableIntAdapter.fromJson(this)
          _mask = _mask and (1 shl 2).inv()
        }
        3 -> {
          thumbnailUrl = nullableStringAdapter.fromJson(this)
          _mask = _mask and (1 shl 3).inv()
        }
        4 -> {
          width = nullableIntAdapter.fromJson(this)
          _mask = _mask and (1 shl 4).inv()
        }
        5 -> {
          height = nullableIntAdapter.fromJson(this)
          _mask = _mask and (1 shl 5).inv()
        }
        6 -> {
          url = nullableStringAdapter.fromJson(this)
          _mask = _mask and (1 shl 6).inv()
        }
        7 -> {
          duration = nullableLongAdapter.fromJson(this)
          _mask = _mask and (1 shl 7).inv()
        }
        else -> {}
      }
    }
    // -255 is every bit set except 1 to 7, so it matches only when all seven optional names were
    // read; a missing url, for example, leaves bit 6 set, giving -191 and the reflective path.
    endObject()
    // All optional properties were present, so the primary constructor can be used directly.
    if (_mask == -255) {
      @Suppress("UNCHECKED_CAST")
      return PostAttachment(
        type = type ?: throw Util.missingProperty("type", "type", this),
        thumbnailWidth = thumbnailWidth,
        thumbnailHeight = thumbnailHeight,
        thumbnailUrl = thumbnailUrl,
        width = width,
        height = height,
        url = url,
        duration = duration,
      )
    } else {
      // This constructor takes the eight values, then the Int mask and a marker slot passed as
      // null; set mask bits make it use the declared defaults for those parameters.
      @Suppress("UNCHECKED_CAST")
      val _constructorRef = constructorRef ?:
          PostAttachment::class.java.getDeclaredConstructor(PostAttachmentType::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
          Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
      // A missing type throws before the constructor is called, so no default can stand in for it.
      return _constructorRef.newInstance(
        type ?: throw Util.missingProperty("type", "type", this),
        thumbnailWidth,
        thumbnailHeight,
        thumbnailUrl,
        width,
        height,
        url,
        duration,
        _mask,
        null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: PostAttachment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether the null values below appear in the output depends on the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("type")
    postAttachmentTypeAdapter.toJson(writer, value_.type)
    writer.name("thumbnailWidth")
    nullableIntAdapter.toJson(writer, value_.thumbnailWidth)
    writer.name("thumbnailHeight")
    nullableIntAdapter.toJson(writer, value_.thumbnailHeight)
    writer.name("thumbnailUrl")
    nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value_.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}
