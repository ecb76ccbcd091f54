/*
 * Enumerates the story viewer bottom bar variants: OWNER and DEFAULT.
 */
package to.valreza.android.ui.model.story.viewer

enum class StoryViewerBottomBarType {
    OWNER,
    DEFAULT,
}
