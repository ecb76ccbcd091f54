/*
 * Callable wrapper over a visibility state that shows the cancel confirmation sheet by passing
 * true.
 */
package to.valreza.android.ui.story.editor

import androidx.compose.runtime.MutableState

private class ShowCancelConfirmAction(
    private val isCancelConfirmBottomSheetVisible : MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isCancelConfirmBottomSheetVisible.value = true
    }
}
