/*
 * Transformer that sets a story's liked flag to the target and moves likeCount one step toward it.
 */
package to.valreza.android.ui.story.viewer

import to.valreza.android.data.model.story.Story

internal class LikeCountUpdate(
    private val targetIsLiked: Boolean,
) : (Story) -> Story {

    override fun invoke(story: Story): Story {
        // The count never goes below zero. Unliking at 0 stays at 0, and liking at 5 gives 6.
        return story.copy(
            isLiked = targetIsLiked,
            likeCount = (story.likeCount + if (targetIsLiked) 1 else -1)
                .coerceAtLeast(0),
        )
    }

}
