/*
 * Survey question pairing a string id with its text.
 */
package to.valreza.android.model

data class SurveyQuestion(
    val id: String,
    val text: String
)
