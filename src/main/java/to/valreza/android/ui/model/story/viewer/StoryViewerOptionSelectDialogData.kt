/*
 * Carries the target user and story for the options dialog, plus a flag for each option it shows.
 */
package to.valreza.android.ui.model.story.viewer

data class StoryViewerOptionSelectDialogData(
    val targetUid: String,
    val storyId: String,
    val isHideStoryOptionVisible: Boolean,
    val isReportOptionVisible: Boolean,
    val isDeleteStoryOptionVisible: Boolean
)
