/*
 * Converts PaymentHistoryItemResponseThumbnail to and from JSON objects with Moshi. Per-field
 * adapters taken from the Moshi instance read and write each property. fromJson records in a bit
 * mask which optional fields appeared, then picks a constructor based on that mask. The reflected
 * default-argument constructor is cached in a volatile field and reused across calls.
 */
package to.valreza.android.api.model.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class PaymentHistoryItemResponseThumbnailJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentHistoryItemResponseThumbnail>() {
  /**
   * The name order fixes the indexes that selectName returns: duration 0, height 1, width 2, url
   * 3, type 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "height", "width", "url", "type")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
      "duration")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "height")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

  /**
   * Looked up by reflection on the first parse that lacks an optional field, then reused.
   */
  @Volatile
  private var constructorRef: Constructor<PaymentHistoryItemResponseThumbnail>? = null

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("PaymentHistoryItemResponseThumbnail").append(')') }

  override fun fromJson(reader: JsonReader): PaymentHistoryItemResponseThumbnail {
    var duration: Long? = null
    var height: Int? = null
    var width: Int? = null
    var url: String? = null
    var type: String? = null
    // Starts with every bit set, and bits 0 to 3 are cleared as duration, height, width and url
    // are read. A bit still set later means that field takes its default. type has no bit because
    // it has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          duration = nullableLongAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 0).inv()
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          height = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          width = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        // A JSON null for type fails here, while an absent type fails later with missingProperty.
        4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted fields were present, so the primary constructor can be used
    if (mask0 == 0xfffffff0.toInt()) {
      return PaymentHistoryItemResponseThumbnail(
          duration = duration,
          height = height,
          width = width,
          url = url,
          type = type ?: throw Util.missingProperty("type", "type", reader)
      )
    } else {
      val constructorRef = this.constructorRef ?:
          PaymentHistoryItemResponseThumbnail::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

      // Kotlin's default-argument constructor takes the mask after the real arguments and applies
      // the default for each field whose bit is still set; the trailing null fills the marker
      // parameter.
      return constructorRef.newInstance(
          duration,
          height,
          width,
          url,
          type ?: throw Util.missingProperty("type", "type", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaymentHistoryItemResponseThumbnail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property name is written even when its value is null, in the fixed order duration,
    // height, width, url, type.
    writer.beginObject()
    writer.name("duration")
    nullableLongAdapter.toJson(writer, value_.duration)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value_.width)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
