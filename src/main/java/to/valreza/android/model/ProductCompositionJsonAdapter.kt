/*
 * Converts ProductComposition to and from a JSON object with the keys "file", "video" and "image".
 * fromJson reads the keys in any order and skips unknown ones. It requires every key to be present
 * and non-null. It builds the object with the plain constructor, because no field has a default.
 * toJson writes all three keys in a fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductCompositionJsonAdapter(moshi: Moshi) : JsonAdapter<ProductComposition>() {
  private val options: JsonReader.Options = JsonReader.Options.of("file", "video", "image")

  /**
   * One non-null Int adapter serves all three fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "file")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ProductComposition").append(')')
  }

  override fun fromJson(reader: JsonReader): ProductComposition {
    var file: Int? = null
    var video: Int? = null
    var image: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected at once, and the error reports the property as "file_".
          file = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("file_", "file", reader)
        }

        1 -> {
          video = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("video", "video", reader)
        }

        2 -> {
          image = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that did not appear throws a missing-property error; duplicate keys keep the last
    // value read.
    return ProductComposition(
        file = file ?: throw Util.missingProperty("file_", "file", reader),
        video = video ?: throw Util.missingProperty("video", "video", reader),
        image = image ?: throw Util.missingProperty("image", "image", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProductComposition?) {
    // A null value throws; wrap with nullSafe() to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("file")
    intAdapter.toJson(writer, value_.file)
    writer.name("video")
    intAdapter.toJson(writer, value_.video)
    writer.name("image")
    intAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
