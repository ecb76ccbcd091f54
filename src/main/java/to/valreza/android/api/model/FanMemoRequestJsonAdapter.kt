/*
 * Converts FanMemoRequest to and from a JSON object with a single memo key. It uses a string
 * adapter that is taken from Moshi once, when the adapter is built. fromJson skips unknown keys
 * and requires memo to be present and non-null, and toJson always writes the memo key.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@StabilityInferred(parameters = 0)
class FanMemoRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FanMemoRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("memo")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "memo")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FanMemoRequest").append(')')
  }

  /**
   * A null memo value throws unexpectedNull inside the loop, while an absent key throws
   * missingProperty after endObject, so the two cases fail with different errors.
   */
  override fun fromJson(reader: JsonReader): FanMemoRequest {
    var memo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          memo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("memo", "memo",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FanMemoRequest(
      memo = memo ?: throw missingProperty("memo", "memo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FanMemoRequest?) {
    // Null values are refused, and the message points to nullSafe() as the way to allow them.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("memo")
    stringAdapter.toJson(writer, value_.memo)
    writer.endObject()
  }
}
