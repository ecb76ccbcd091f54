/*
 * Converts RateProductResponse to and from a JSON object whose only field, "paidStoreProduct", is
 * a nested object. Parsing and writing of that object go to the adapter Moshi supplies for
 * RateProductPaidStoreProduct, so its optional-rating and default handling apply inside. This
 * adapter only checks that the nested value is present and non-null, and skips unknown fields.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class RateProductResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RateProductResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("paidStoreProduct")

  /**
   * Resolved once, when the adapter is built, and reused for every nested read and write.
   */
  private val rateProductPaidStoreProductAdapter: JsonAdapter<RateProductPaidStoreProduct> =
      moshi.adapter(RateProductPaidStoreProduct::class.java, emptySet(), "paidStoreProduct")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RateProductResponse").append(')') }

  public override fun fromJson(reader: JsonReader): RateProductResponse {
    var paidStoreProduct: RateProductPaidStoreProduct? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null nested object fails here; an empty object {} still parses, leaving rating to
          // its default.
          paidStoreProduct = rateProductPaidStoreProductAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("paidStoreProduct", "paidStoreProduct", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent paidStoreProduct throws missingProperty, naming the field and the reader's path.
    return RateProductResponse(
        paidStoreProduct = paidStoreProduct ?: throw Util.missingProperty("paidStoreProduct",
            "paidStoreProduct", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RateProductResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paidStoreProduct")
    rateProductPaidStoreProductAdapter.toJson(writer, value_.paidStoreProduct)
    writer.endObject()
  }
}
