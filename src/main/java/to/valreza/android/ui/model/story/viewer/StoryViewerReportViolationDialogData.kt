/*
 * Carries only the user id for the violation report dialog.
 */
package to.valreza.android.ui.model.story.viewer

data class StoryViewerReportViolationDialogData(
    val targetUid: String
) {
    /** The reported content's id for the screen's report intent: a story report names its user. */
    val postId: String get() = targetUid
}
