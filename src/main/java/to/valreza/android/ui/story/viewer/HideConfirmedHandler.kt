/*
 * Wraps a confirmed hide into an OnHideConfirmed intent for the given target UID; it does not
 * clear the hide confirm dialog holder itself.
 */
package to.valreza.android.ui.story.viewer

import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiIntent

/** Sends the confirmed hide as an intent. */
internal class HideConfirmedHandler(
    private val onIntent: (StoryViewerHomeUiIntent) -> Unit,
) : (String) -> Unit {
    override fun invoke(targetUid: String) {
        onIntent(
            StoryViewerHomeUiIntent.OnHideConfirmed(
                targetUid = targetUid,
            ),
        )
    }
}
