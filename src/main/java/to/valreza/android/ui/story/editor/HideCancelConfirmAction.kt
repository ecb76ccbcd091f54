/*
 * Counterpart of the show action: invoking it passes false to hide the cancel confirmation sheet.
 */
package to.valreza.android.ui.story.editor

import androidx.compose.runtime.MutableState

private class HideCancelConfirmAction(
    private val isCancelConfirmBottomSheetVisible : MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isCancelConfirmBottomSheetVisible.value = false
    }
}
