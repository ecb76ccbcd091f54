/*
 * Holds the SurveyAnswerResponse that appears under the JSON key "surveyAnswer".
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitSurveyAnswerResponse(
  val surveyAnswer: SurveyAnswerResponse
)
