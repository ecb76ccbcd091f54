/*
 * Uses the same ±1 count step as LikeCountUpdate. toggleLike applies it with the original flag to
 * undo an optimistic like change.
 */
package to.valreza.android.ui.story.viewer

import to.valreza.android.data.model.story.Story

internal class LikeStateUpdate(
    private val isLiked: Boolean,
) : (Story) -> Story {

    override fun invoke(story: Story): Story {
        return story.copy(
            isLiked = isLiked,
            likeCount = (story.likeCount + if (isLiked) 1 else -1)
                .coerceAtLeast(0),
        )
    }

}
