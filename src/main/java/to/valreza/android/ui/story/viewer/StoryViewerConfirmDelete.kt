/*
 * Turns a confirm action on the delete dialog into a delete intent built from the target uid and
 * story id in the current dialog state.
 */
package to.valreza.android.ui.story.viewer

import androidx.compose.runtime.MutableState
import to.valreza.android.ui.model.story.viewer.StoryViewerDeleteConfirmDialogData
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiIntent

internal class StoryViewerConfirmDelete(
    private val deleteConfirmDialogData: MutableState<StoryViewerDeleteConfirmDialogData?>,
    private val onIntent: (StoryViewerHomeUiIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // If the state is null, nothing is sent. The state is left unchanged here.
        deleteConfirmDialogData.value?.let {
            onIntent(
                StoryViewerHomeUiIntent.OnDeleteConfirmed(
                    targetUid = it.targetUid,
                    storyId = it.storyId,
                )
            )
        }
    }
}
