/*
 * Holds the story viewer home screen's inputs; every field defaults to null or empty, so a blank
 * instance can exist before anything loads.
 */
package to.valreza.android.ui.model.story.viewer

import to.valreza.android.data.model.story.UserStories
import to.valreza.android.model.AuthUser

data class StoryViewerHomeUiData(
    val me: AuthUser? = null,
    val userStories: UserStories? = null,
    val followProgressMap: Map<String, Boolean> = emptyMap(),
    val isMuted: Boolean? = null
)
