/*
 * Describes what an active-media item shows for a profile: a plain entry, a story with an author
 * flag, or a live stream with its id.
 */
package to.valreza.android.ui.model.post.wall.activeMedia

import to.valreza.android.data.model.story.UserStory
import to.valreza.android.ui.model.profile.ProfileImageInfo

sealed class ActiveMediaItemUi {
    /**
     * Only Default allows a null image; Story and Live override it as non-null, so a story or live
     * entry always carries profile image info.
     */
    abstract val profileImageInfo: ProfileImageInfo?

    data class Default(
        val uid: String,
        override val profileImageInfo: ProfileImageInfo?
    ) : ActiveMediaItemUi()

    data class Story(
        val uid: String,
        override val profileImageInfo: ProfileImageInfo,
        val userStory: UserStory,
        val isAuthor: Boolean
    ) : ActiveMediaItemUi()

    data class Live(
        val uid: String,
        override val profileImageInfo: ProfileImageInfo,
        val liveId: String
    ) : ActiveMediaItemUi()
}
