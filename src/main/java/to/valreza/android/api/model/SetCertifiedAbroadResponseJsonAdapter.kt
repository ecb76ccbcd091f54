/*
 * Converts SetCertifiedAbroadResponse to and from a JSON object with a single required boolean
 * "success" key. Reading walks the keys through a name-selection loop, and writing emits the same
 * key back.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class SetCertifiedAbroadResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetCertifiedAbroadResponse>() {
  /**
   * Index 0 from selectName means "success"; any other key yields -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SetCertifiedAbroadResponse").append(')') }

  override fun fromJson(reader: JsonReader): SetCertifiedAbroadResponse {
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null here is rejected at once instead of being left for the missing-key check.
          // If the key is repeated, the later value overwrites the earlier one.
          success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success", reader)
        }
      }
    }
    reader.endObject()
    // success is still null only when the key never appeared, so an input of {} fails at this
    // point.
    return SetCertifiedAbroadResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetCertifiedAbroadResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
