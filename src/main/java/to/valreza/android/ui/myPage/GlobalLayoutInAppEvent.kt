/*
 * Builds the creator admin view event from the tracker's creator screen events and its current
 * event context; the result is nullable.
 */
package to.valreza.android.ui.myPage

import to.valreza.android.utils.InAppEvent
import to.valreza.android.utils.InAppEventTracker

internal object GlobalLayoutInAppEvent : (InAppEventTracker.Companion) -> InAppEvent? {
    override fun invoke(tracker: InAppEventTracker.Companion): InAppEvent? {
        return tracker.creatorScreenEvents().creatorAdminViewEvent(tracker.eventContext())
    }
}
