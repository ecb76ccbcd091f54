/*
 * Converts ProductAttachments to and from a JSON object with the keys "url", "fileName" and
 * "fileSize" through Moshi. fromJson reads the keys in any order into local variables. It also
 * records in a bit mask whether "fileSize" appeared. Then it calls the primary constructor
 * directly, or a cached reflective constructor that takes that mask. toJson always writes all
 * three keys in a fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProductAttachmentsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductAttachments>() {
  /**
   * The position of each name here is the index that selectName returns, so it must match the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "fileName", "fileSize")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "filesize")

  @Volatile
  private var constructorRef: Constructor<ProductAttachments>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ProductAttachments").append(')')
  }

  override fun fromJson(reader: JsonReader): ProductAttachments {
    var url: String? = null
    var filename: String? = null
    var filesize: Int? = null
    // Every bit starts set, and a set bit is passed to the reflective constructor for a parameter
    // whose key never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for "url" fails here, while an absent key fails later as a
          // missing property.
          url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        }

        1 -> {
          filename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filename",
              "fileName", reader)
        }

        2 -> {
          filesize = nullableIntAdapter.fromJson(reader)
          // Clearing bit 2 (the third parameter) marks fileSize as supplied, even when its JSON
          // value was null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"url":"a","fileName":"b"} leaves the mask at -1, so the reflective path runs;
    // adding "fileSize":null makes it 0xfffffffb and the direct call is taken with filesize null.
    if (mask0 == 0xfffffffb.toInt()) {
      return ProductAttachments(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        filename = filename ?: throw Util.missingProperty("filename", "fileName", reader),
        filesize = filesize
      )
    } else {
      // The parameter list is the three fields, then the int mask, then the marker type, and it is
      // passed in that order by newInstance below.
      val localConstructor: Constructor<ProductAttachments> = this.constructorRef ?:
          ProductAttachments::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          url ?: throw Util.missingProperty("url", "url", reader),
          filename ?: throw Util.missingProperty("filename", "fileName", reader),
          filesize,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ProductAttachments?) {
    // A null value is rejected; null output must come from wrapping this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("fileName")
    stringAdapter.toJson(writer, value_.filename)
    writer.name("fileSize")
    nullableIntAdapter.toJson(writer, value_.filesize)
    writer.endObject()
  }
}
