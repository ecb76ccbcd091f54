/*
 * Singleton pager commands that ask to scroll to the next or previous page.
 */
package to.valreza.android.ui.model.story.viewer

sealed class StoryViewerHomePagerSideEffect {
    object NavigateToNextPage : StoryViewerHomePagerSideEffect()

    object NavigateToPrevPage : StoryViewerHomePagerSideEffect()
}
