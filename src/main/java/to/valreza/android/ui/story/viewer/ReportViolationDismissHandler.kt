/*
 * Sets the shared holder to null, so it no longer counts toward anyPopupVisible when
 * HorizontalPagerItemContent builds the pages.
 */
package to.valreza.android.ui.story.viewer

import androidx.compose.runtime.MutableState
import to.valreza.android.ui.model.story.viewer.StoryViewerReportViolationDialogData

/** Closes the report violation dialog. */
internal class ReportViolationDismissHandler(
    private val reportViolationDialogData: MutableState<StoryViewerReportViolationDialogData?>,
) : () -> Unit {
    override fun invoke() {
        reportViolationDialogData.value = null
    }
}
