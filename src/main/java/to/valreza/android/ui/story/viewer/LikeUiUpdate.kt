/*
 * Copies the like flag and like count from a MutateLike mutation, such as the ones toggleLike
 * sends, into a valid page UI.
 */
package to.valreza.android.ui.story.viewer

import to.valreza.android.ui.model.story.viewer.StoryViewerHomeMutation
import to.valreza.android.ui.model.story.viewer.StoryViewerHomePageUi

internal class LikeUiUpdate(
    private val mutation: StoryViewerHomeMutation,
) : (StoryViewerHomePageUi.Valid) -> StoryViewerHomePageUi.Valid {

    override fun invoke(contentUi: StoryViewerHomePageUi.Valid): StoryViewerHomePageUi.Valid {
        // Any mutation other than MutateLike throws ClassCastException here. After the cast, the
        // smart cast lets likeCount be read directly.
        return contentUi.copy(
            isLiked = (mutation as StoryViewerHomeMutation.MutateLike).isLiked,
            likeCount = mutation.likeCount,
        )
    }

}
