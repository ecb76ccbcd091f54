/*
 * Survey question text with its id and an integer order, read from JSON.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyQuestionResponse(
    val id: String,
    val question: String,
    val order: Int
)
