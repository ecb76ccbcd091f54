/*
 * Pairs a survey question with whether it is checked.
 */
package to.valreza.android.model

data class SurveyQuestionListItem(
    val question: SurveyQuestion,
    val isChecked: Boolean
)
