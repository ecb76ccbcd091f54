/*
 * Turns the option select dialog's delete choice into a Delete intent carrying both the target UID
 * and the story ID, in that parameter order; no dialog state is changed here.
 */
package to.valreza.android.ui.story.viewer

import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiIntent

/** Sends the delete choice of the option select dialog as an intent. */
internal class OptionSelectDeleteHandler(
    private val onIntent: (StoryViewerHomeUiIntent) -> Unit,
) : (String, String) -> Unit {
    override fun invoke(targetUid: String, storyId: String) {
        onIntent(
            StoryViewerHomeUiIntent.OnOptionSelectDialogDismissed.Delete(
                targetUid = targetUid,
                storyId = storyId,
            ),
        )
    }
}
