/*
 * Maps SaveStripeCardRequest to a one-key JSON object holding withTestPayment as true or false,
 * and back, using Moshi's Boolean adapter. Unknown keys are skipped while reading. The key must be
 * present and non-null, or reading fails.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@StabilityInferred(parameters = 0)
class SaveStripeCardRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SaveStripeCardRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("withTestPayment")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "withTestPayment")

  /**
   * 43 characters: 21 for the prefix, 21 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SaveStripeCardRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): SaveStripeCardRequest {
    var withTestPayment: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here immediately, and a repeated key keeps the last value read.
        0 -> withTestPayment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("withTestPayment",
            "withTestPayment", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object reaches this point with withTestPayment still null and throws
    // missingProperty.
    return SaveStripeCardRequest(
        withTestPayment = withTestPayment ?: throw Util.missingProperty("withTestPayment",
            "withTestPayment", reader)
        )
  }

  /**
   * The key is always written, even when the value is false, because the property is a non-null
   * Boolean.
   */
  override fun toJson(writer: JsonWriter, value_: SaveStripeCardRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("withTestPayment")
    booleanAdapter.toJson(writer, value_.withTestPayment)
    writer.endObject()
  }
}
