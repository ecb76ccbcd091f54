/*
 * One-shot events from the inconvenience report screen: show an error with an optional message,
 * show a submit-success message, or exit the screen.
 */
package to.valreza.android.ui.model.setting

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class InconvenienceReportUiEvent {
    @StabilityInferred(parameters = 0)
    data class ShowErrorMessage(val message: String?) : InconvenienceReportUiEvent()

    @StabilityInferred(parameters = 0)
    object Exit : InconvenienceReportUiEvent()

    @StabilityInferred(parameters = 0)
    object ShowSubmitSuccessMessage : InconvenienceReportUiEvent()
}
