/*
 * Converts FindPasswordByEmailResponse to and from a JSON object with a single "status" key, using
 * one String adapter. fromJson ignores unknown keys and throws if status is null or absent. toJson
 * writes status and refuses a null response.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
public class FindPasswordByEmailResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FindPasswordByEmailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("FindPasswordByEmailResponse").append(')') }

  public override fun fromJson(reader: JsonReader): FindPasswordByEmailResponse {
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws here at once. A missing key throws only after the object has been
        // fully read.
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FindPasswordByEmailResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: FindPasswordByEmailResponse?) {
    // The nullable parameter comes from JsonAdapter's signature, but nulls are rejected, so
    // callers must wrap the adapter with nullSafe() to emit JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
