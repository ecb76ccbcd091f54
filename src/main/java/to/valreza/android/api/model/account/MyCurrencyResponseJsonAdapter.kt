/*
 * Converts MyCurrencyResponse to and from a JSON object with one required string field, currency.
 * fromJson walks the object's names, keeps the currency value, skips everything else, and builds
 * the response only after the object closes. toJson writes that single field back.
 */
package to.valreza.android.api.model.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class MyCurrencyResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MyCurrencyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("currency")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  /**
   * The capacity of 40 is the 21-character prefix plus the 18-character type name plus the closing
   * parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MyCurrencyResponse").append(')')
      }

  public override fun fromJson(reader: JsonReader): MyCurrencyResponse {
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is currency. If the name appears twice, the later value overwrites the earlier
      // one.
      when (reader.selectName(options)) {
        0 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is only detected here, after the whole object has been read.
    return MyCurrencyResponse(
      currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MyCurrencyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
