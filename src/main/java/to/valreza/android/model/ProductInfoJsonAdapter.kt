/*
 * Converts ProductInfo to and from JSON objects through Moshi, handing each value to a String or
 * Profile adapter fetched from the Moshi instance at construction. fromJson matches each name to
 * an index through options, stores the two fields, skips unknown names, and throws if either field
 * is null or absent. toJson writes both fields in a fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductInfo>() {
  /**
   * selectName returns 0 for productTitle and 1 for productOwner, following this order; reordering
   * these names would mismatch the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "productTitle",
      "productOwner")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productTitle")
  private val profileAdapter: JsonAdapter<Profile> = moshi.adapter(Profile::class.java, emptySet(),
      "productOwner")

  override fun fromJson(reader: JsonReader): ProductInfo {
    var productTitle: String? = null
    var productOwner: Profile? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null throws unexpectedNull at once, while a key that never appears is caught after
      // the loop by missingProperty.
      when (reader.selectName(options)) {
        0 -> productTitle = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("productTitle", "productTitle", reader)
        1 -> productOwner = profileAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("productOwner", "productOwner",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both name and value must be skipped so the reader lands on the next name, or at the
          // end of the object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductInfo(
        productTitle = productTitle ?:
            throw Util.missingProperty("productTitle", "productTitle",
            reader),
        productOwner = productOwner ?:
            throw Util.missingProperty("productOwner", "productOwner",
            reader)
    )
  }

  /**
   * A null value throws, so callers that need to write null must wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ProductInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productTitle")
    stringAdapter.toJson(writer, value_.productTitle)
    writer.name("productOwner")
    profileAdapter.toJson(writer, value_.productOwner)
    writer.endObject()
  }

  /**
   * The capacity of 33 is 21 + 11 + 1, the exact length of the built string.
   */
  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("ProductInfo").append(')')
  }
}
