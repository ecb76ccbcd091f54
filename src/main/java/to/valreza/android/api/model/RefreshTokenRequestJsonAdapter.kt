/*
 * Reads and writes RefreshTokenRequest as a one-field JSON object whose refreshToken must be
 * present and non-null.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class RefreshTokenRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RefreshTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "refreshToken")

  /**
   * Capacity 41 is the exact length: 21 for the prefix, 19 for the class name, 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RefreshTokenRequest").append(')') }

  /**
   * Unknown names are skipped and a repeated key keeps its last value; a JSON null throws
   * unexpectedNull at once, while an absent key throws missingProperty after the object closes.
   */
  override fun fromJson(reader: JsonReader): RefreshTokenRequest {
    reader.beginObject()
    var refreshToken: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> refreshToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
      }
    }
    reader.endObject()
    return RefreshTokenRequest(
        refreshToken = refreshToken ?: throw
            Util.missingProperty("refreshToken", "refreshToken", reader),
    )
  }

  /**
   * Null input throws instead of writing JSON null; wrap the adapter with nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: RefreshTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refreshToken")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.endObject()
  }
}
