/*
 * Converts ExchangeRate to and from a JSON object with two required numeric fields. Reading
 * matches each name against a prebuilt options table and skips unknown names. It rejects null or
 * absent values with Moshi errors. Writing always emits both fields in a fixed order.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExchangeRateJsonAdapter(
moshi: Moshi,
) : JsonAdapter<ExchangeRate>() {
  /**
   * The indexes here must match the when branches in fromJson: 0 is krwPerUsd and 1 is usdPerKrw.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("krwPerUsd", "usdPerKrw")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "krwPerUsd")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ExchangeRate").append(')') }

  public override fun fromJson(reader: JsonReader): ExchangeRate {
    // Nullable locals record whether each field was seen, so a missing key can be detected after
    // the loop.
    var krwPerUsd: Double? = null
    var usdPerKrw: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> krwPerUsd = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("krwPerUsd",
            "krwPerUsd", reader)
        1 -> usdPerKrw = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usdPerKrw",
            "usdPerKrw", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"krwPerUsd":1300.0} ends the loop with usdPerKrw still null, so construction
    // throws a missing-property error.
    return ExchangeRate(
        krwPerUsd = krwPerUsd ?: throw Util.missingProperty("krwPerUsd", "krwPerUsd", reader),
        usdPerKrw = usdPerKrw ?: throw Util.missingProperty("usdPerKrw", "usdPerKrw", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ExchangeRate?) {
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
