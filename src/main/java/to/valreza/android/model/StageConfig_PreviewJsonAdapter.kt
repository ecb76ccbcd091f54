/*
 * Reads and writes StageConfig.Preview as a JSON object with one required string field,
 * previewName. Reading matches key names against a prebuilt options list, hands the value to a
 * String adapter and skips unknown keys. It fails if the field is missing or null. Writing emits
 * that same single field.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [StageConfig.Preview].
 */
@StabilityInferred(parameters = 0)
public class StageConfig_PreviewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StageConfig.Preview>() {
  private val options: JsonReader.Options = JsonReader.Options.of("previewName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "previewName")

  public override fun fromJson(reader: JsonReader): StageConfig.Preview {
    var previewName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for previewName and -1 for any other key, so unknown keys are skipped
      // rather than rejected.
      when (reader.selectName(options)) {
        0 -> previewName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("previewName",
            "previewName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing previewName throws here, only after the whole object has been consumed; an
    // explicit null has already thrown above.
    return StageConfig.Preview(
        previewName = previewName ?: throw Util.missingProperty("previewName", "previewName",
        reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StageConfig.Preview?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("previewName")
    stringAdapter.toJson(writer, value_.previewName)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("StageConfig.Preview").append(')') }
}
