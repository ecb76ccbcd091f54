/*
 * Maps SubmitSurveyAnswerResponse to a JSON object with the single key "surveyAnswer" and hands
 * the nested value to the Moshi adapter for SurveyAnswerResponse. Parsing walks every key, keeps
 * the latest match and skips unknown keys along with their values. It then requires that
 * surveyAnswer was seen. Writing emits only that key.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitSurveyAnswerResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubmitSurveyAnswerResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("surveyAnswer")

  private val surveyAnswerResponseAdapter: JsonAdapter<SurveyAnswerResponse> =
      moshi.adapter(SurveyAnswerResponse::class.java, emptySet(), "surveyAnswer")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SubmitSurveyAnswerResponse").append(')') }

  override fun fromJson(reader: JsonReader): SubmitSurveyAnswerResponse {
    var surveyAnswer: SurveyAnswerResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for surveyAnswer throws here, which is a separate error from the
        // key being absent.
        0 -> surveyAnswer = surveyAnswerResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("surveyAnswer", "surveyAnswer", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws when the key never appeared, so callers never get an object without an answer.
    return SubmitSurveyAnswerResponse(
        surveyAnswer = surveyAnswer ?: throw Util.missingProperty("surveyAnswer", "surveyAnswer", reader)
    )
  }

  /**
   * A null value throws; wrap the adapter with nullSafe() to write null.
   */
  override fun toJson(writer: JsonWriter, value_: SubmitSurveyAnswerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("surveyAnswer")
    surveyAnswerResponseAdapter.toJson(writer, value_.surveyAnswer)
    writer.endObject()
  }
}
