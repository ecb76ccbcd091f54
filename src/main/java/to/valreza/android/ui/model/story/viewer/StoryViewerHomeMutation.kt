/*
 * Closed set of story viewer home state changes: like state and count per uid, follow button state
 * per uid, or a page item list with an optional starting index that defaults to null.
 */
package to.valreza.android.ui.model.story.viewer

sealed class StoryViewerHomeMutation {
    data class MutateLike(val targetUid: String, val isLiked: Boolean, val likeCount: Int) :
        StoryViewerHomeMutation()

    data class MutateFollowButtonUi(
        val targetUid: String,
        val followButtonUi: StoryViewerHomeContentFollowButtonUi,
    ) : StoryViewerHomeMutation()

    data class MutateContentUiItems(
        val items: List<StoryViewerHomePageUi>,
        val initialItemIndex: Int? = null,
    ) : StoryViewerHomeMutation()
}
