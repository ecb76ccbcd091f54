/*
 * A function object that records a feed tab selection as an in-app event, tagged with the login
 * state.
 */
package to.valreza.android.ui.feed

import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.InAppEventTracker

internal object TrackTabFunction : (FeedTab) -> Unit {

    fun trackTab(it: FeedTab) {
        InAppEventTracker.trackInAppEvent {

            // A null login status counts as logged out.
            feedTabEvents().tabSelected(
                ValrezaRepository.getInstance().isLoggedIn() == true,
                it
            )
        }
    }

    override fun invoke(p1: FeedTab) = trackTab(p1)
}
