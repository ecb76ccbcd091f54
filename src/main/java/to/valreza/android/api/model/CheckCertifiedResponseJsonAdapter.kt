/*
 * Reads and writes CheckCertifiedResponse as a JSON object holding one boolean, certified, through
 * Moshi. fromJson matches keys against a prebuilt options table, hands the value to the boolean
 * adapter, and builds the model only after the object closes. toJson writes the same key back. The
 * adapter keeps no state between calls.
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
public class CheckCertifiedResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CheckCertifiedResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("certified")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "certified")

  /**
   * The capacity of 44 is the exact output length: 21 characters of prefix, 22 for the class name
   * and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CheckCertifiedResponse").append(')') }

  public override fun fromJson(reader: JsonReader): CheckCertifiedResponse {
    var certified: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here. A missing key is caught later, because certified
        // is then still null.
        0 -> certified = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("certified",
            "certified", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CheckCertifiedResponse(
        certified = certified ?: throw missingProperty("certified", "certified", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckCertifiedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("certified")
    booleanAdapter.toJson(writer, value_.certified)
    writer.endObject()
  }
}
