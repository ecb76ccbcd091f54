/*
 * Holds an immutable list of per-user story groups, each matched by its user's uid, and answers
 * lookups and edits on that list. Every edit returns a new copy, so callers must keep the returned
 * value. Story-level edits are handed to the matching UserStory.
 */
package to.valreza.android.data.model.story

import util.indexOfFirstOrNull

data class UserStories(val items: List<UserStory>) {

    fun getNextUserStoryOf(targetUid: String): UserStory? {
        // If no user matches, the result is null. It is also null for the last user, because
        // getOrNull past the end gives null.
        return items.indexOfFirstOrNull { userStory -> userStory.user.uid == targetUid }
            ?.let { index -> items.getOrNull(index + 1) }
    }

    fun updateUserStory(
        targetUid: String,
        update: (UserStory) -> UserStory
    ): UserStories {
        // Every item whose uid matches is passed through update. If no uid matches, the copy holds
        // the same items as before.
        return copy(
            items = items.map { item ->
                if (item.user.uid == targetUid) update(item)
                else item
            }
        )
    }

    fun deleteUserStory(targetUid: String): UserStories {
        return copy(
            items = items.filterNot { item ->
                item.user.uid == targetUid
            }
        )
    }

    fun getUserStory(targetUid: String): UserStory? {
        return items.firstOrNull { item -> item.user.uid == targetUid }
    }

    fun getStory(targetUid: String, storyId: String): Story? {
        return getUserStory(targetUid)?.getStory(storyId)
    }

    fun updateStory(
        targetUid: String,
        storyId: String,
        update: (Story) -> Story
    ): UserStories {
        return updateUserStory(targetUid) { userStory ->
            userStory.updateStory(storyId, update)
        }
    }

    // Users left without any story are dropped from the list
    fun deleteStory(targetUid: String, storyId: String): UserStories {
        // The filtered list is then passed to copy as the new items.
        return items.mapNotNull { item ->
            if (item.user.uid == targetUid) {
                item.deleteStory(storyId).takeIf { story -> story.hasStory }
            } else {
                item
            }
        }.let(::copy)
    }
}
