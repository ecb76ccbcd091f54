/*
 * Holds the completion screen's UI state; isContentVisible defaults to false, so content starts
 * hidden.
 */
package to.valreza.android.ui.model.quareLin.complete

data class QuareLinCompleteUiState(
    val isContentVisible: Boolean = false
)
