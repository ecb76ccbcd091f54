/*
 * Carries only the user id for the violation report dialog.
 */
package to.valreza.android.ui.model.story.viewer

data class StoryViewerReportViolationDialogData(
    val targetUid: String
)
