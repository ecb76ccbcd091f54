/*
 * Sets the shared holder to null, which HorizontalPagerItemContent reads when deciding whether any
 * popup is visible.
 */
package to.valreza.android.ui.story.viewer

import androidx.compose.runtime.MutableState
import to.valreza.android.ui.model.story.viewer.StoryViewerHideConfirmDialogData

/** Closes the hide confirm dialog. */
internal class HideConfirmDismissHandler(
    private val hideConfirmDialogData: MutableState<StoryViewerHideConfirmDialogData?>,
) : () -> Unit {
    override fun invoke() {
        hideConfirmDialogData.value = null
    }
}
