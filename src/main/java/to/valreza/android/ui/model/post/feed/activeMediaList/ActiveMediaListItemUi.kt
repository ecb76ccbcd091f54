/*
 * Models active-media list entries as three variants sharing an id, profile image and title, and
 * each variant returns its uid as the id.
 */
package to.valreza.android.ui.model.post.feed.activeMediaList

import to.valreza.android.data.model.story.UserStory
import to.valreza.android.ui.model.profile.ProfileImageInfo

sealed class ActiveMediaListItemUi {
    abstract val id: String
    abstract val profileImageInfo: ProfileImageInfo
    abstract val title: String

    /**
     * Both liveId and userStory are nullable here, so this entry can exist with neither a live nor
     * a story attached.
     */
    data class MyActiveMedia(val uid: String, override val profileImageInfo: ProfileImageInfo, override val title: String, val liveId: String?, val userStory: UserStory?) :
            ActiveMediaListItemUi() {
        override val id: String
            get() = uid
    }
    /**
     * Live and Story each require their media reference, liveId or userStory, to be non-null.
     */
    data class Live(val uid: String, override val profileImageInfo: ProfileImageInfo, override val title: String, val liveId: String) :
            ActiveMediaListItemUi() {
        override val id: String
            get() = uid
    }
    data class Story(val uid: String, override val profileImageInfo: ProfileImageInfo, override val title: String, val userStory: UserStory) :
            ActiveMediaListItemUi() {
        override val id: String
            get() = uid
    }
}
