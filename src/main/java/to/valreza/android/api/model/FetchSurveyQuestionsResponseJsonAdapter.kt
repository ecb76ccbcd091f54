/*
 * Converts FetchSurveyQuestionsResponse to and from JSON and passes the "surveyQuestions" array to
 * a Moshi adapter for List<SurveyQuestionResponse>. That adapter is built from a parameterized
 * type. fromJson requires the key to be present and non-null and skips all other keys. It builds
 * the object only after the reader has left the JSON object.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FetchSurveyQuestionsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FetchSurveyQuestionsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("surveyQuestions")
    /**
     * MutableList::class.java and List both map to java.util.List, so this type asks Moshi for a
     * list adapter with SurveyQuestionResponse elements.
     */
    private val listOfSurveyQuestionResponseAdapter:
            JsonAdapter<List<SurveyQuestionResponse>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            SurveyQuestionResponse::class.java), emptySet(), "surveyQuestions")

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("FetchSurveyQuestionsResponse")
            append(')') }

    override fun fromJson(reader: JsonReader): FetchSurveyQuestionsResponse {
        var surveyQuestions: List<SurveyQuestionResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Each element goes through the SurveyQuestionResponse adapter; an empty array
                    // yields an empty list, which is accepted.
                    surveyQuestions = listOfSurveyQuestionResponseAdapter.fromJson(reader)
                    if (surveyQuestions == null) {
                        // A JSON null for the array is rejected here and is not turned into an
                        // empty list.
                        throw Util.unexpectedNull("surveyQuestions", "surveyQuestions", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    // Other keys and their values are skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty, because the property has no default.
        return FetchSurveyQuestionsResponse(
            surveyQuestions = surveyQuestions ?: throw Util.missingProperty("surveyQuestions", "surveyQuestions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FetchSurveyQuestionsResponse?) {
        if (value == null) {
            // Writing requires a non-null value; wrap the adapter with nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("surveyQuestions")
        listOfSurveyQuestionResponseAdapter.toJson(writer, value.surveyQuestions)
        writer.endObject()
    }
}
