/*
 * Converts ExchangeLegacyTokenRequest to and from JSON with Moshi, mapping the Kotlin property
 * accessToken to the wire key legacyAccessToken. Reading matches keys against a prebuilt options
 * table, passes the value to a shared string adapter, and skips unknown keys.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class ExchangeLegacyTokenRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExchangeLegacyTokenRequest>() {
  /**
   * In fromJson, selectName returns index 0 for the legacyAccessToken key in this table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("legacyAccessToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "accessToken")

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ExchangeLegacyTokenRequest").append(')')
  }

  public override fun fromJson(reader: JsonReader): ExchangeLegacyTokenRequest {
    var accessToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here. An absent key leaves accessToken null, so the error
        // comes only after endObject.
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw
            unexpectedNull("accessToken", "legacyAccessToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key appears more than once, each value overwrites the last, so the final one wins.
    return ExchangeLegacyTokenRequest(
        accessToken = accessToken ?: throw missingProperty("accessToken", "legacyAccessToken",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ExchangeLegacyTokenRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("legacyAccessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.endObject()
  }
}
