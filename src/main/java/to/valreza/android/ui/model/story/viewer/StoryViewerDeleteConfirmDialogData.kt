/*
 * Carries the target uid and story id for a delete confirmation dialog.
 */
package to.valreza.android.ui.model.story.viewer

data class StoryViewerDeleteConfirmDialogData(
    val targetUid: String,
    val storyId: String,
) {
    /** The story viewer screen's name for the story id. */
    val postId: String get() = storyId
}
