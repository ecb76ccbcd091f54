/*
 * Reads and writes PostMediaUploadedItem as a JSON object, using a delegate adapter from Moshi for
 * each key. fromJson gathers values into locals and uses a bitmask to record which defaultable
 * properties (width, height, duration) appeared. It then calls the plain constructor if all of
 * them appeared, or a cached, reflectively found defaults constructor if any were absent. toJson
 * always writes all six keys in one fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PostMediaUploadedItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostMediaUploadedItem>() {
  /**
   * The order of names fixes the indexes that selectName returns, and the when branches in
   * fromJson match those indexes by position, so reordering here means renumbering there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fileType", "gcsPath", "width",
      "height", "fileSize", "duration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fileType")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "width")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "fileSize")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "duration")

  /**
   * Looked up on first need and then reused; threads that race may each look it up and store it.
   */
  @Volatile
  private var constructorRef: Constructor<PostMediaUploadedItem>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PostMediaUploadedItem").append(')') }

  override fun fromJson(reader: JsonReader): PostMediaUploadedItem {
    var fileType: String? = null
    var gcsPath: String? = null
    var width: Int? = null
    var height: Int? = null
    var fileSize: Long? = null
    var duration: Long? = null
    // Every bit starts set, and a cleared bit marks a defaultable parameter that was present in
    // the JSON; bit numbers equal constructor positions (width 2, height 3, duration 5).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key throws here, while an absent key is caught only
        // after the loop.
        0 -> fileType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileType",
            "fileType", reader)
        1 -> gcsPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gcsPath", "gcsPath",
            reader)
        2 -> {
          width = nullableIntAdapter.fromJson(reader)
          // A present key clears its bit even when its value is null, so an explicit null is
          // passed to the constructor instead of the default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          height = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> fileSize = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileSize", "fileSize",
            reader)
        5 -> {
          duration = nullableLongAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffd3 is -1 with bits 2, 3 and 5 cleared (4 + 8 + 32 = 0x2c), so width, height and
    // duration all appeared; any other value means at least one needs its default.
    if (mask0 == 0xffffffd3.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PostMediaUploadedItem(
          fileType = fileType ?: throw Util.missingProperty("fileType", "fileType", reader),
          gcsPath = gcsPath ?: throw Util.missingProperty("gcsPath", "gcsPath", reader),
          width = width,
          height = height,
          fileSize = fileSize ?: throw Util.missingProperty("fileSize", "fileSize", reader),
          duration = duration
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PostMediaUploadedItem> =
          this.constructorRef ?:
          PostMediaUploadedItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Long::class.java, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits in the mask tell this constructor which arguments to replace with defaults; for
      // example, JSON lacking only duration gives 0xfffffff3, and with bit 5 set, duration takes
      // its default.
      return localConstructor.newInstance(
          fileType ?: throw Util.missingProperty("fileType", "fileType", reader),
          gcsPath ?: throw Util.missingProperty("gcsPath", "gcsPath", reader),
          width,
          height,
          fileSize ?: throw Util.missingProperty("fileSize", "fileSize", reader),
          duration,
          mask0,
          null
      )
    }
  }

  /**
   * A null value_ is rejected rather than written, and null properties are still handed to their
   * nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: PostMediaUploadedItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fileType")
    stringAdapter.toJson(writer, value_.fileType)
    writer.name("gcsPath")
    stringAdapter.toJson(writer, value_.gcsPath)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value_.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.name("fileSize")
    longAdapter.toJson(writer, value_.fileSize)
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}
