/*
 * Builds the creator daily revenue range click event from the tracker's creator events and its
 * current event context; nullable result.
 */
package to.valreza.android.ui.myPage

import to.valreza.android.utils.InAppEvent
import to.valreza.android.utils.InAppEventTracker

internal object DailyRevenueRangeClickInAppEvent : (InAppEventTracker.Companion) -> InAppEvent? {
    override fun invoke(tracker: InAppEventTracker.Companion): InAppEvent? {
        return tracker.creatorEvents().creatorDailyRevenueRangeClickEvent(tracker.eventContext())
    }
}
