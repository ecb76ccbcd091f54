/*
 * Adapts the option select dialog's report choice into a Report intent carrying the target UID; it
 * sends only the intent and changes no dialog state.
 */
package to.valreza.android.ui.story.viewer

import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiIntent

/** Sends the report choice of the option select dialog as an intent. */
internal class OptionSelectReportHandler(
    private val onIntent: (StoryViewerHomeUiIntent) -> Unit,
) : (String) -> Unit {
    override fun invoke(targetUid: String) {
        onIntent(
            StoryViewerHomeUiIntent.OnOptionSelectDialogDismissed.Report(
                targetUid = targetUid,
            ),
        )
    }
}
