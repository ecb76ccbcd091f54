/*
 * Builds a post analytics event for the captured post, using the author uid and post id. The
 * repository flag is read when the tracker invokes it.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.Post
import to.valreza.android.utils.InAppEvent
import to.valreza.android.utils.InAppEventTracker

internal class PostPurchaseTrackEvent(
    private val post: Post
) : (InAppEventTracker.Companion) -> InAppEvent? {

    override fun invoke(tracker: InAppEventTracker.Companion): InAppEvent? {
        return tracker.eventFactory.postEvent(
            tracker.isRepositoryFlagEnabled,
            post.authorUid,
            post.id
        )
    }
}
