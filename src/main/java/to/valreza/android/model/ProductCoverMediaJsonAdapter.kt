/*
 * Converts ProductCoverMedia to and from a JSON object with the keys "height", "width", "url" and
 * "previewUrl". fromJson clears one mask bit for each optional key it sees. If all three optional
 * keys appear, it calls the constructor directly. Otherwise it calls a cached reflective
 * constructor so that absent fields take their defaults. toJson always writes all four keys,
 * including nulls.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductCoverMediaJsonAdapter(moshi: Moshi) : JsonAdapter<ProductCoverMedia>() {
  private val options: JsonReader.Options = JsonReader.Options.of("height", "width", "url",
      "previewUrl")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "previewUrl")

  @Volatile
  private var constructorRef: Constructor<ProductCoverMedia>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ProductCoverMedia").append(')')
  }

  override fun fromJson(reader: JsonReader): ProductCoverMedia {
    var height: Int? = null
    var width: Int? = null
    var url: String? = null
    var previewUrl: String? = null
    // Bits 0, 1 and 3 track height, width and previewUrl; bit 2 (url) is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          height = nullableIntAdapter.fromJson(reader)
          // An explicit JSON null still counts as supplied and clears the bit.
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          width = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }

        3 -> {
          previewUrl = nullableStringAdapter.fromJson(reader)
          // 0xfffffff7 clears bit 3, the fourth constructor parameter.
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff4 means bits 0, 1 and 3 were all cleared. For example, {"height":1,"url":"u"}
    // leaves 0xfffffffe, so the reflective path runs with width and previewUrl defaulted.
    if (mask0 == 0xfffffff4.toInt()) {
      return ProductCoverMedia(
        height = height,
        width = width,
        url = url ?: throw Util.missingProperty("url", "url", reader),
        previewUrl = previewUrl
      )
    } else {
      // The lookup matches the four fields in order, then the int mask, then the marker, which are
      // the arguments newInstance passes below.
      val localConstructor: Constructor<ProductCoverMedia> = this.constructorRef ?:
          ProductCoverMedia::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          height,
          width,
          url ?: throw Util.missingProperty("url", "url", reader),
          previewUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductCoverMedia?) {
    // A null value throws; use nullSafe() for nullable output.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value_.width)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("previewUrl")
    nullableStringAdapter.toJson(writer, value_.previewUrl)
    writer.endObject()
  }
}
