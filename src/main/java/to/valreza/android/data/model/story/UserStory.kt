/*
 * Groups one user's stories with a cursor, storyIdToView, that names the story being viewed.
 * getNextStory and getPrevStory step one place from that cursor. They give null when the cursor is
 * null, is not in the list, or sits at either end. Edits return copies rather than changing this
 * object.
 */
package to.valreza.android.data.model.story

import org.threeten.bp.Instant
import to.valreza.android.model.Profile
import util.indexOfFirstOrNull

data class UserStory(
    val user: Profile,
    val stories: List<Story>,
    val storyIdToView: String?,
    val isFollowing: Boolean,
    val lastPublishedOn: Instant
) {

    val hasStory get() = stories.isNotEmpty()

    /**
     * True as soon as one story is not viewed; false for an empty list.
     */
    val hasUnseen get() = stories.any { story -> story.isViewed.not() }

    fun getStory(storyId: String): Story? {
        return stories.firstOrNull { story -> story.id == storyId }
    }

    /**
     * For example, with stories a, b, c and the cursor on b, the next story is c and the previous
     * one is a. With the cursor on c, the next story is null.
     */
    fun getNextStory(): Story? {
        return storyIdToView
            ?.let {
                stories.indexOfFirstOrNull { story -> story.id == storyIdToView }
            }
            ?.let { index -> stories.getOrNull(index + 1) }
    }

    fun getPrevStory(): Story? {
        return storyIdToView
            ?.let {
                stories.indexOfFirstOrNull { story -> story.id == storyIdToView }
            }
            ?.let { index -> stories.getOrNull(index - 1) }
    }

    fun getNextStoryOf(storyId: String): Story? {
        return stories.indexOfFirstOrNull { story -> story.id == storyId }
            ?.let { index -> stories.getOrNull(index + 1) }
    }

    fun getPrevStoryOf(storyId: String): Story? {
        return stories.indexOfFirstOrNull { story -> story.id == storyId }
            ?.let { index -> stories.getOrNull(index - 1) }
    }

    fun updateStory(storyId: String, update: (Story) -> Story): UserStory {
        return copy(
            stories = stories.map { story ->
                if (story.id == storyId) update(story)
                else story
            }
        )
    }

    // After deletion, the story to view becomes the following one, or the last one if none follows
    fun deleteStory(storyId: String): UserStory {
        // The new cursor is chosen from the list as it was before the story is filtered out.
        return (
            getNextStoryOf(storyId)
                ?: stories.lastOrNull { story -> story.id != storyId }
        ).let { story ->
            copy(
                stories = stories.filterNot { story ->
                    story.id == storyId
                },
                storyIdToView = story?.id
            )
        }
    }
}
