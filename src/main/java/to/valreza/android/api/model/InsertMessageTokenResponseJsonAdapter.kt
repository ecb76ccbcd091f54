/*
 * Reads and writes InsertMessageTokenResponse as a JSON object with one required boolean, success.
 * fromJson walks the object's keys, keeps success and skips everything else, then builds the
 * response; toJson writes the single field back.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
@StabilityInferred(parameters = 0)
public class InsertMessageTokenResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InsertMessageTokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("InsertMessageTokenResponse").append(')') }

  public override fun fromJson(reader: JsonReader): InsertMessageTokenResponse {
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails at once; if success appears twice, the last value wins.
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "success", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without success throws missingProperty, so a response is never built without it.
    return InsertMessageTokenResponse(
      success = success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InsertMessageTokenResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
