/*
 * Survey answer carrying only an id; Moshi reads it through its paired adapter.
 */
package to.valreza.android.api.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyAnswerResponse(
    val id: String
)
