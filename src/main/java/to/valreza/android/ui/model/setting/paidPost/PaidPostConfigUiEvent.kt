/*
 * One-off events for the paid-post config screen; the error event's message may be null.
 */
package to.valreza.android.ui.model.setting.paidPost

sealed class PaidPostConfigUiEvent {
    data class ShowErrorMessage(
        val message: String? = null
    ): PaidPostConfigUiEvent()
}
