/*
 * Converts FetchProductResponse to and from a JSON object with one required key, "product". Its
 * value is handled by the ProductResponse adapter, which is taken from Moshi when this adapter is
 * built. fromJson scans all keys, skipping unknown ones, and then requires product to have been
 * read. toJson rejects a null value rather than writing JSON null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class FetchProductResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FetchProductResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("product")

  private val productResponseAdapter: JsonAdapter<ProductResponse> =
      moshi.adapter(ProductResponse::class.java, emptySet(), "product")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FetchProductResponse").append(')')
    }

  public override fun fromJson(reader: JsonReader): FetchProductResponse {
    var product: ProductResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "product" key overwrites the earlier value, and a null value throws.
        0 -> product = productResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("product", "product",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FetchProductResponse(
        product = product ?: throw Util.missingProperty("product", "product", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FetchProductResponse?) {
    // Callers that need null written must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product")
    productResponseAdapter.toJson(writer, value_.product)
    writer.endObject()
  }
}
