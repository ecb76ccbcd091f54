/*
 * Converts UploadIapLogResponse to and from JSON through Moshi with one Boolean adapter. The only
 * property has no default, so no bit mask or reflective constructor is needed, and the primary
 * constructor is called directly.
 */
package to.valreza.android.api.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@StabilityInferred(parameters = 0)
class UploadIapLogResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UploadIapLogResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "success")

  override fun toString(): String = buildString(42) {
  	append("GeneratedJsonAdapter(").append("UploadIapLogResponse").append(')') }

  override fun fromJson(reader: JsonReader): UploadIapLogResponse {
    var success: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here; unknown keys are skipped below, so {"success":true,"x":1}
        // still reads as true.
        0 ->
            success = booleanAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("success", "success", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no success key reaches this point with success still null and throws instead
    // of returning.
    return UploadIapLogResponse(
        success = success ?: throw Util.missingProperty("success", "success", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UploadIapLogResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.success)
    writer.endObject()
  }
}
