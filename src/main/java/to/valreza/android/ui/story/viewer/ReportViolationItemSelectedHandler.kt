/*
 * Turns a violation type picked in the report dialog into an OnReportViolationDialogDismissed
 * intent. It takes the target UID from the dialog data that the shared state holds at the moment
 * of selection.
 */
package to.valreza.android.ui.story.viewer

import androidx.compose.runtime.MutableState
import to.valreza.android.ui.model.dialog.ReportViolationTypeListItem
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiIntent
import to.valreza.android.ui.model.story.viewer.StoryViewerReportViolationDialogData

/** Sends the selected violation type as an intent while the report dialog is shown. */
internal class ReportViolationItemSelectedHandler(
    private val reportViolationDialogData: MutableState<StoryViewerReportViolationDialogData?>,
    private val onIntent: (StoryViewerHomeUiIntent) -> Unit,
) : (ReportViolationTypeListItem) -> Unit {
    override fun invoke(item: ReportViolationTypeListItem) {
        val dialogData = reportViolationDialogData.value
        // If the holder is already null, the selection is dropped and no intent is sent; the
        // holder itself is left unchanged either way.
        dialogData?.let { data ->
            onIntent(
                StoryViewerHomeUiIntent.OnReportViolationDialogDismissed(
                    targetUid = data.targetUid,
                    selectedItem = item,
                ),
            )
        }
    }
}
