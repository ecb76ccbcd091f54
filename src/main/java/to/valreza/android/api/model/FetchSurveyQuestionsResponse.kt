/*
 * Holds the required list of survey questions sent by the server.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FetchSurveyQuestionsResponse(
    val surveyQuestions: List<SurveyQuestionResponse>
)
