/*
 * Dismisses the delete confirmation dialog data by clearing the shared Compose state.
 */
package to.valreza.android.ui.story.viewer

import androidx.compose.runtime.MutableState
import to.valreza.android.ui.model.story.viewer.StoryViewerDeleteConfirmDialogData

internal class StoryViewerClearDeleteConfirm(
    private val deleteConfirmDialogData: MutableState<StoryViewerDeleteConfirmDialogData?>,
) : () -> Unit {
    override fun invoke() {
        // Once this is null, StoryViewerConfirmDelete sends no intent.
        deleteConfirmDialogData.value = null
    }
}
