/*
 * Maps the paid-post config JSON object to GetPaidPostConfigResponse and back, with "showOnMobile"
 * as its only field. Parsing loops over every key, keeps the flag when the name matches and
 * discards everything else. It then requires that the flag was seen.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class GetPaidPostConfigResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetPaidPostConfigResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("showOnMobile")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "showOnMobile")

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GetPaidPostConfigResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GetPaidPostConfigResponse {
    var showOnMobile: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for showOnMobile is rejected here, because there is no fallback to false.
        0 -> showOnMobile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showOnMobile",
            "showOnMobile", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetPaidPostConfigResponse(
        showOnMobile = showOnMobile ?: throw Util.missingProperty("showOnMobile", "showOnMobile",
            reader)
        )
  }

  public override fun toJson(writer: JsonWriter, value_: GetPaidPostConfigResponse?) {
    // The parameter is nullable only because of the JsonAdapter signature, and null is refused. A
    // null response can therefore be written only through a nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("showOnMobile")
    booleanAdapter.toJson(writer, value_.showOnMobile)
    writer.endObject()
  }
}
