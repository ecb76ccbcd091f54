/*
 * Converts SurveyAnswerResponse to and from a JSON object with one required string key, id.
 * fromJson keeps the last id seen, skips unknown keys, and fails on a null or absent id. toJson
 * writes the id back under the same key.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier")
public class SurveyAnswerResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SurveyAnswerResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SurveyAnswerResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SurveyAnswerResponse {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null id throws here with the key named, while an absent id throws only after endObject
        // below.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SurveyAnswerResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  /**
   * Refuses a null object rather than writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: SurveyAnswerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
