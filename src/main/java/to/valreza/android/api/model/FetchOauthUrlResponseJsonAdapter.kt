/*
 * Maps FetchOauthUrlResponse to and from a JSON object with a single url string. Because the class
 * has no defaulted parameters, fromJson needs no mask or reflective constructor. It calls the
 * constructor directly once the object ends.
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
class FetchOauthUrlResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchOauthUrlResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FetchOauthUrlResponse").append(')') }

  public override fun fromJson(reader: JsonReader): FetchOauthUrlResponse {
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for url throws unexpectedNull right away. A missing key is caught later,
        // after endObject, by missingProperty.
        0 -> url = stringAdapter.fromJson(reader) ?: throw unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FetchOauthUrlResponse(
        url = url ?: throw missingProperty("url", "url", reader)
    )
  }

  /**
   * Throws for a null value instead of writing a JSON null; wrapping the adapter with nullSafe()
   * handles null values.
   */
  public override fun toJson(writer: JsonWriter, value_: FetchOauthUrlResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
