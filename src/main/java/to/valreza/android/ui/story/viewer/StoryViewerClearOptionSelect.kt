/*
 * Dismisses the option select dialog data by clearing the shared Compose state.
 */
package to.valreza.android.ui.story.viewer

import androidx.compose.runtime.MutableState
import to.valreza.android.ui.model.story.viewer.StoryViewerOptionSelectDialogData

internal class StoryViewerClearOptionSelect(
    private val optionSelectDialogData: MutableState<StoryViewerOptionSelectDialogData?>,
) : () -> Unit {
    override fun invoke() {
        optionSelectDialogData.value = null
    }
}
