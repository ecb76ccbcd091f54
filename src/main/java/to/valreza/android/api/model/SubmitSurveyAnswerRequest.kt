/*
 * Request body with question ids and extra text; action defaults to "deleteAccount".
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitSurveyAnswerRequest(
    val action: String = "deleteAccount",
    val questionIds: List<String>,
    val extra: String
)
