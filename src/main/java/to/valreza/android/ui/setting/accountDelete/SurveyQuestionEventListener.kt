/*
 * Receives the item of a tapped survey row, as it was when the row was bound.
 */
package to.valreza.android.ui.setting.accountDelete

import to.valreza.android.model.SurveyQuestionListItem

interface SurveyQuestionEventListener {
    fun onQuestionSelected(item: SurveyQuestionListItem)
}
