/*
 * Closed set of feed UI events, so a `when` over them can be exhaustive; only the birthday
 * animation event carries data, its message.
 */
package to.valreza.android.ui.model.post.feed

sealed class FeedUiEvent {

    object GoToSearchHome : FeedUiEvent()

    data class ShowBirthdayAnimation(val message: String) : FeedUiEvent()

    object GoToQuareLinHome : FeedUiEvent()

    object GoToStoryEditor : FeedUiEvent()

    object GoToStoryViewer : FeedUiEvent()
}
