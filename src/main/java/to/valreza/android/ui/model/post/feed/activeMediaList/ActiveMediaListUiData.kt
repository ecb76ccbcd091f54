/*
 * Holds the raw inputs behind the active media list. Every field except isFeedScrolled is nullable
 * and defaults to null, so a default instance carries no user, stories, live streams or tooltip
 * flag.
 */
package to.valreza.android.ui.model.post.feed.activeMediaList

import to.valreza.android.data.model.story.UserStories
import to.valreza.android.model.ActiveLiveStreamItem
import to.valreza.android.model.AuthUser

data class ActiveMediaListUiData(
    val me: AuthUser? = null,
    val aliveUserStories: UserStories? = null,
    val activeLiveStreamList: List<ActiveLiveStreamItem.Live>? = null,
    val savedStoryTooltipVisibility: Boolean? = null,
    val isFeedScrolled: Boolean = false,
)
