/*
 * Follow button state flags, all false by default: hidden, disabled, not loading.
 */
package to.valreza.android.ui.model.story.viewer

data class StoryViewerHomeContentFollowButtonUi(
    val isVisible: Boolean = false,
    val isEnabled: Boolean = false,
    val isLoading: Boolean = false,
)
