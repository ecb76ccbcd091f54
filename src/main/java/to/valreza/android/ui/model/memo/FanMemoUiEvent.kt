/*
 * One-off events for the fan memo screen: success or error messages, an exit confirmation prompt,
 * and exit.
 */
package to.valreza.android.ui.model.memo

sealed class FanMemoUiEvent {
    data class ShowSuccessMessage(val message: String) : FanMemoUiEvent()

    data class ShowErrorMessage(val message: String?) : FanMemoUiEvent()

    object ShowExitConfirmDialog : FanMemoUiEvent()

    object Exit : FanMemoUiEvent()
}
