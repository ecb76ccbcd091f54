/*
 * Replaces a valid page UI's follow button state with the one carried by the mutation.
 */
package to.valreza.android.ui.story.viewer

import to.valreza.android.ui.model.story.viewer.StoryViewerHomeMutation
import to.valreza.android.ui.model.story.viewer.StoryViewerHomePageUi

internal class FollowButtonUiUpdate(
    private val mutation: StoryViewerHomeMutation,
) : (StoryViewerHomePageUi.Valid) -> StoryViewerHomePageUi.Valid {

    override fun invoke(contentUi: StoryViewerHomePageUi.Valid): StoryViewerHomePageUi.Valid {
        // The mutation must be MutateFollowButtonUi, because any other subtype throws
        // ClassCastException here.
        return contentUi.copy(
            followButtonUi = (mutation as StoryViewerHomeMutation.MutateFollowButtonUi).followButtonUi,
        )
    }

}
