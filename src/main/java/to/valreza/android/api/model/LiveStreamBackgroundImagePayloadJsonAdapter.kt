/*
 * Converts between JSON objects and LiveStreamBackgroundImagePayload with Moshi. fromJson walks
 * the object's names once. It stores each known value in a local and clears that property's bit in
 * mask0, and afterwards the mask decides whether the plain constructor or the reflective defaults
 * constructor builds the result. toJson writes the seven properties back under the same names,
 * reusing the three delegate adapters obtained from the Moshi instance at construction. The only
 * mutable state is the cached constructor.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class LiveStreamBackgroundImagePayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveStreamBackgroundImagePayload>() {
  /**
   * A name's position here is three things at once: the index selectName returns, the when branch
   * that handles it, and the bit (1 shl index) cleared in mask0. For example, url is index 1 and
   * bit 0x2, so reordering names means changing all three.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "url", "width", "height", "thumbnailUrl", "thumbnailWidth", "thumbnailHeight")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  /**
   * Boxed Integer adapter so width, height and the thumbnail sizes can hold null; this one
   * instance serves all four Int? properties.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "width")

  @Volatile
  private var constructorRef: Constructor<LiveStreamBackgroundImagePayload>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LiveStreamBackgroundImagePayload)"

  override fun fromJson(reader: JsonReader): LiveStreamBackgroundImagePayload {
    var type: String? = null
    var url: String? = null
    var width: Int? = null
    var height: Int? = null
    var thumbnailUrl: String? = null
    var thumbnailWidth: Int? = null
    var thumbnailHeight: Int? = null
    // Each cleared bit marks a property that was read and must not take its default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for type throws, while a null for any other property is accepted
          // and still counts as read.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
              reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          width = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          height = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          thumbnailUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          thumbnailWidth = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          thumbnailHeight = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reading all seven properties clears bits 0x01 through 0x40, which sum to 0x7f, leaving mask0
    // equal to 0x7f.inv(). With only type and width present, mask0 is 0x5.inv() and the else
    // branch runs.
    if (mask0 == 0x7f.inv()) {
      // Every property was read, so the constructor can be called directly.
      return LiveStreamBackgroundImagePayload(
          type = type as String,
          url = url,
          width = width,
          height = height,
          thumbnailUrl = thumbnailUrl,
          thumbnailWidth = thumbnailWidth,
          thumbnailHeight = thumbnailHeight
      )
    } else {
      // Some properties are missing: use the synthetic defaults constructor with the mask.
      val localConstructor: Constructor<LiveStreamBackgroundImagePayload> = this.constructorRef
          ?: LiveStreamBackgroundImagePayload::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Arguments follow property order, then the int mask whose still-set bits select default
      // values, then null for the trailing marker parameter.
      return localConstructor.newInstance(
          type,
          url,
          width,
          height,
          thumbnailUrl,
          thumbnailWidth,
          thumbnailHeight,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Every name is always written in a fixed order, with null properties handed to the nullable
   * adapters; only a null payload itself is rejected.
   */
  override fun toJson(writer: JsonWriter, value_: LiveStreamBackgroundImagePayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value_.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.name("thumbnailUrl")
    nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("thumbnailWidth")
    nullableIntAdapter.toJson(writer, value_.thumbnailWidth)
    writer.name("thumbnailHeight")
    nullableIntAdapter.toJson(writer, value_.thumbnailHeight)
    writer.endObject()
  }
}
