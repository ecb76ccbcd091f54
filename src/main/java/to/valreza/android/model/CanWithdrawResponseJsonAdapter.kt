/*
 * Converts CanWithdrawResponse to and from a JSON object with one required boolean field,
 * canWithdraw. Reading matches the object's names against a prebuilt option list, hands the value
 * to Moshi's boolean adapter, and builds the response once the object closes.
 */
package to.valreza.android.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CanWithdrawResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CanWithdrawResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("canWithdraw")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "canWithdraw")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CanWithdrawResponse").append(')') }

  override fun fromJson(reader: JsonReader): CanWithdrawResponse {
    var canWithdraw: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null here fails at once instead of being treated as absent.
        0 -> canWithdraw = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canWithdraw",
            "canWithdraw", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, the read fails, so an empty object throws; a repeated key keeps
    // its last value.
    return CanWithdrawResponse(
        canWithdraw = canWithdraw ?: throw Util.missingProperty("canWithdraw", "canWithdraw",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CanWithdrawResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("canWithdraw")
    booleanAdapter.toJson(writer, value_.canWithdraw)
    writer.endObject()
  }
}
