/*
 * Forwards the share choice from the option dialog as a single intent, passing the target uid and
 * story id through unchanged.
 */
package to.valreza.android.ui.story.viewer

import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiIntent

internal class StoryViewerShareOptionSelected(
    private val onIntent: (StoryViewerHomeUiIntent) -> Unit,
) : (String, String) -> Unit {

    override fun invoke(targetUid: String, storyId: String) {
        onShareOptionSelected(targetUid = targetUid, storyId = storyId)
    }

    private fun onShareOptionSelected(
        targetUid: String,
        storyId: String,
    ) {
        // The share choice is reported as a variant of the option dialog dismissal intent.
        onIntent(StoryViewerHomeUiIntent.OnOptionSelectDialogDismissed.Share(
            uid = targetUid,
            storyId = storyId,
        ))
    }
}
