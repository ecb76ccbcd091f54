/*
 * Builds an album page-view analytics event for an author's profile once the tracker hands over
 * its companion, which supplies the event factory and repository flag.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.Profile
import to.valreza.android.utils.InAppEvent
import to.valreza.android.utils.InAppEventTracker

internal class AuthorProfileTrackEvent(
    private val authorProfile: Profile,
    private val viewModel: PostDetailViewModel
) : (InAppEventTracker.Companion) -> InAppEvent? {

    override fun invoke(tracker: InAppEventTracker.Companion): InAppEvent? {
        // The flag is read at the moment of tracking, and the post id is the view model's current
        // postId.
        return tracker.eventFactory.albumPvEvent(
            tracker.isRepositoryFlagEnabled,
            authorProfile.uid,
            viewModel.postId
        )
    }
}
