/*
 * Builds the creator revenue click event from the tracker's creator events and its current event
 * context; the result is nullable.
 */
package to.valreza.android.ui.myPage

import to.valreza.android.utils.InAppEvent
import to.valreza.android.utils.InAppEventTracker

internal object RevenueClickInAppEvent : (InAppEventTracker.Companion) -> InAppEvent? {
    override fun invoke(tracker: InAppEventTracker.Companion): InAppEvent? {
        return tracker.creatorEvents().creatorRevenueClickEvent(tracker.eventContext())
    }
}
