/*
 * Converts UploadedItem to and from a JSON object through Moshi, one field at a time. fromJson
 * matches each key against options and reads its value with the adapter for that type. It also
 * records in mask0 which of the fields that have defaults were present. After the loop, the mask
 * decides between the plain constructor and a reflective call to the synthetic defaults
 * constructor, whose Constructor is cached in constructorRef. toJson writes all nine keys in a
 * fixed order.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

@StabilityInferred(parameters = 0)
public class UploadedItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UploadedItem>() {
  /**
   * The order of these names fixes the index selectName returns, so it must match the numbered
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gcsPath", "fileType", "price",
      "validFor", "fileSize", "width", "height", "duration", "caption")

  /**
   * Shared by gcsPath and fileType, and both of them reject null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "gcsPath")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "price")

  /**
   * Shared by validFor, width and height, which all accept null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "validFor")

  /**
   * Shared by fileSize and duration.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "fileSize")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "caption")

  /**
   * Holds the synthetic constructor after its first lookup. Two threads racing may both look it
   * up, and either result is kept.
   */
  @Volatile
  private var constructorRef: Constructor<UploadedItem>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("UploadedItem").append(')') }

  override fun fromJson(reader: JsonReader): UploadedItem {
    var gcsPath: String? = null
    var fileType: String? = null
    var price: Int? = null
    var validFor: Int? = null
    var fileSize: Long? = null
    var width: Int? = null
    var height: Int? = null
    var duration: Long? = null
    var caption: String? = null
    // Every bit starts set. Bits 3 to 8 stand for validFor through caption, by their position in
    // the constructor. A bit is cleared once its key is read, even when the value read is null.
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
          // A required key with an explicit null fails here at once via unexpectedNull. A required
          // key that is absent fails only after the loop, via missingProperty.
          gcsPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gcsPath", "gcsPath",
              reader)
        }
        1 -> {
          fileType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileType", "fileType",
              reader)
        }
        2 -> {
          price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
        3 -> {
          validFor = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          fileSize = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          width = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          height = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          duration = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          caption = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // This matches only when bits 3 to 8 are all cleared, which is -1 with 0x1F8 removed. Example:
    // if caption is absent, bit 8 stays set, mask0 is 0xFFFFFF07, and the reflective branch runs
    // instead.
    if (mask0 == 0xfffffe07.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return UploadedItem(
        gcsPath = gcsPath ?: throw Util.missingProperty("gcsPath", "gcsPath", reader),
        fileType = fileType ?: throw Util.missingProperty("fileType", "fileType", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        validFor = validFor,
        fileSize = fileSize,
        width = width,
        height = height,
        duration = duration,
        caption = caption
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val constructor = this.constructorRef ?:
          UploadedItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaObjectType, Long::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Long::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // The constructor is stored only after a successful lookup, so later calls skip
          // reflection.
          this.constructorRef = it }
      // mask0 tells the synthetic constructor which parameters to fill with their defaults, and
      // the trailing null fills the marker parameter. A key present with a null value has its bit
      // cleared, so the null overrides the default.
      return constructor.newInstance(gcsPath ?: throw Util.missingProperty("gcsPath", "gcsPath", reader),
          fileType ?: throw Util.missingProperty("fileType", "fileType", reader), price ?:
          throw Util.missingProperty("price", "price", reader), validFor, fileSize, width, height,
          duration, caption, mask0, null)
    }
  }

  /**
   * Emits the nine keys in the same order as options. Nullable fields are passed to their nullable
   * adapters, so null values go to the writer as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: UploadedItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gcsPath")
    stringAdapter.toJson(writer, value_.gcsPath)
    writer.name("fileType")
    stringAdapter.toJson(writer, value_.fileType)
    writer.name("price")
    intAdapter.toJson(writer, value_.price)
    writer.name("validFor")
    nullableIntAdapter.toJson(writer, value_.validFor)
    writer.name("fileSize")
    nullableLongAdapter.toJson(writer, value_.fileSize)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value_.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value_.duration)
    writer.name("caption")
    nullableStringAdapter.toJson(writer, value_.caption)
    writer.endObject()
  }
}
