/*
 * Forwards the choice to hide a target's stories as a single intent, passing only the target uid.
 */
package to.valreza.android.ui.story.viewer

import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiIntent

internal class StoryViewerHideStoryOptionSelected(
    private val onIntent: (StoryViewerHomeUiIntent) -> Unit,
) : (String) -> Unit {

    override fun invoke(targetUid: String) {
        onHideStoryOptionSelected(targetUid = targetUid)
    }

    private fun onHideStoryOptionSelected(
        targetUid: String,
    ) {
        // Hiding is reported as a variant of the option dialog dismissal intent, with no story id.
        onIntent(StoryViewerHomeUiIntent.OnOptionSelectDialogDismissed.HideStoryOf(
            targetUid = targetUid,
        ))
    }
}
