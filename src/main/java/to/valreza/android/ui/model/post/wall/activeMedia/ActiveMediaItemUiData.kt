/*
 * Inputs an active-media item is built from: the signed-in user, the target profile, that
 * profile's story and active live streams. Every field defaults to null, so an instance can be
 * created before any source is known.
 */
package to.valreza.android.ui.model.post.wall.activeMedia

import to.valreza.android.data.model.story.UserStory
import to.valreza.android.model.ActiveLiveStreamItem
import to.valreza.android.model.AuthUser
import to.valreza.android.model.Profile

data class ActiveMediaItemUiData(
    val me: AuthUser? = null,
    val targetProfile: Profile? = null,
    val userStory: UserStory? = null,
    val activeLiveStreamList: List<ActiveLiveStreamItem.Live>? = null
)
