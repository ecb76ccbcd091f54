/*
 * Holds the inconvenience report form state and derives whether it can be submitted and which
 * button color to show.
 */
package to.valreza.android.ui.model.setting

import android.content.Context
import to.valreza.android.R
import to.valreza.android.model.InconvenienceFrequencyType
import to.valreza.android.model.InconvenienceType

data class InconvenienceReportUiState(
    val isLoading: Boolean = false,
    val selectedInconvenienceType: InconvenienceType? = null,
    val selectedInconvenienceFrequency: InconvenienceFrequencyType? = null,
    val isInconvenienceRecent: Boolean? = null,
    val reportMessage: String? = null,
) {
    /**
     * Computed once at construction, so it changes only through copy(); the message is optional,
     * and false for isInconvenienceRecent still counts as answered.
     */
    val isSubmitButtonClickable: Boolean =
        selectedInconvenienceType != null &&
                selectedInconvenienceFrequency != null &&
                isInconvenienceRecent != null &&
                !isLoading

    fun getSubmitButtonColor(context: Context) = if (isSubmitButtonClickable) context.getColor(R.color.colorValrezaRed) else context.getColor(R.color.colorValrezaBlackDisabled)
}
