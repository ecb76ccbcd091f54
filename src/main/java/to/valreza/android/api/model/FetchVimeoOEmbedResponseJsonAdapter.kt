/*
 * Reads and writes FetchVimeoOEmbedResponse as a JSON object with seven optional keys. fromJson
 * matches each key through options, decodes its value with one of two nullable adapters and clears
 * that key's bit in a mask. After the object ends, the mask decides between the primary
 * constructor and a reflective defaults constructor, whose lookup is cached in constructorRef.
 * toJson writes the same seven keys back in a fixed order. Both nullable adapters are built once
 * from the supplied Moshi.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class FetchVimeoOEmbedResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchVimeoOEmbedResponse>() {
  /**
   * The index of each name here is the case number that selectName returns in fromJson and the bit
   * that case clears (index n clears bit n), so reordering these names means changing the when
   * branches and masks together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title",
      "thumbnail_url",
      "thumbnail_width",
      "thumbnail_height",
      "width",
      "height",
      "html")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "thumbnailWidth")

  /**
   * Filled by the first decode that lacks a key and reused afterwards; the volatile write lets
   * other threads see it, and a concurrent first lookup only repeats the reflection.
   */
  @Volatile
  private var constructorRef: Constructor<FetchVimeoOEmbedResponse>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("FetchVimeoOEmbedResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FetchVimeoOEmbedResponse {
    reader.beginObject()
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    var title: String? = null
    var thumbnailUrl: String? = null
    var thumbnailWidth: Int? = null
    var thumbnailHeight: Int? = null
    var width: Int? = null
    var height: Int? = null
    var html: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          // A key sent with an explicit JSON null still clears its bit, so the property gets null
          // instead of its declared default.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          thumbnailUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          thumbnailWidth = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          thumbnailHeight = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          width = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          height = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          html = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so unknown
          // keys never stop the loop.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing bits 0 through 6 from -1 leaves 0xFFFFFF80, which is -128; each missing key leaves
    // its bit set and adds to that value.
    if (mask0 == -128) {
      // All properties were present: call the primary constructor.
      return FetchVimeoOEmbedResponse(
          title = title,
          thumbnailUrl = thumbnailUrl,
          thumbnailWidth = thumbnailWidth,
          thumbnailHeight = thumbnailHeight,
          width = width,
          height = height,
          html = html
      )
    } else {
      // Some properties were missing: let the defaults constructor fill them in.
      val localConstructor: Constructor<FetchVimeoOEmbedResponse> = this.constructorRef
          ?: FetchVimeoOEmbedResponse::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The mask is passed unchanged: if only title and html arrived, bits 0 and 6 are cleared,
      // giving -66, and the constructor defaults the other five properties. The argument order
      // must match the parameter types looked up above.
      return localConstructor.newInstance(
          title,
          thumbnailUrl,
          thumbnailWidth,
          thumbnailHeight,
          width,
          height,
          html,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Always emits all seven names in the order of options, taking each value straight from the
   * object.
   */
  override fun toJson(writer: JsonWriter, value_: FetchVimeoOEmbedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("thumbnail_url")
    nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("thumbnail_width")
    nullableIntAdapter.toJson(writer, value_.thumbnailWidth)
    writer.name("thumbnail_height")
    nullableIntAdapter.toJson(writer, value_.thumbnailHeight)
    writer.name("width")
    nullableIntAdapter.toJson(writer, value_.width)
    writer.name("height")
    nullableIntAdapter.toJson(writer, value_.height)
    writer.name("html")
    nullableStringAdapter.toJson(writer, value_.html)
    writer.endObject()
  }
}
