/*
 * Reads and writes FetchExchangeRateResponse as a JSON object of two numbers, with one primitive
 * double adapter shared by both fields. fromJson stores each known key in a nullable local, skips
 * any other key along with its value, and after endObject requires both fields to be set; toJson
 * writes krwPerUsd then usdPerKrw.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@StabilityInferred(parameters = 0)
class FetchExchangeRateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<FetchExchangeRateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("krwPerUsd", "usdPerKrw")

  /**
   * Both fields share this one adapter because they have the same Double type.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "krwPerUsd")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("FetchExchangeRateResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): FetchExchangeRateResponse {
    // Null here means the key has not been read yet; if a key appears twice, its last value wins.
    var krwPerUsd: Double? = null
    var usdPerKrw: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> krwPerUsd = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("krwPerUsd",
            "krwPerUsd", reader)
        1 -> usdPerKrw = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("usdPerKrw",
            "usdPerKrw", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"krwPerUsd": 1300.0} ends the loop with usdPerKrw still null, so
    // missingProperty is thrown for usdPerKrw.
    return FetchExchangeRateResponse(
        krwPerUsd = krwPerUsd ?: throw missingProperty("krwPerUsd", "krwPerUsd", reader),
        usdPerKrw = usdPerKrw ?: throw missingProperty("usdPerKrw", "usdPerKrw", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FetchExchangeRateResponse?) {
    // This adapter has no null form of its own, so a null value is rejected before anything is
    // written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("krwPerUsd")
    doubleAdapter.toJson(writer, value_.krwPerUsd)
    writer.name("usdPerKrw")
    doubleAdapter.toJson(writer, value_.usdPerKrw)
    writer.endObject()
  }
}
