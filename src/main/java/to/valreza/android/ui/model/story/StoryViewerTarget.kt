/*
 * A sealed, parcelable description of which stories a viewer opens; each case also carries where
 * the request came from.
 */
package to.valreza.android.ui.model.story

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class StoryViewerTarget : Parcelable {
    /**
     * Every subclass must supply this value, so the origin is known for every case.
     */
    abstract val from: StoryViewerTargetFrom

    @Parcelize
    data class MyUserStory(override val from: StoryViewerTargetFrom) : StoryViewerTarget()

    @Parcelize
    data class AllUserStories(val targetUid: String, override val from: StoryViewerTargetFrom) :
        StoryViewerTarget()

    @Parcelize
    data class UserStory(val storyId: String, override val from: StoryViewerTargetFrom) :
        StoryViewerTarget()
}
