/*
 * Builds the creator sub info click event from the tracker's creator events and its current event
 * context; the result is nullable.
 */
package to.valreza.android.ui.myPage

import to.valreza.android.utils.InAppEvent
import to.valreza.android.utils.InAppEventTracker

internal object SubInfoClickInAppEvent : (InAppEventTracker.Companion) -> InAppEvent? {
    override fun invoke(tracker: InAppEventTracker.Companion): InAppEvent? {
        return tracker.creatorEvents().creatorSubInfoClickEvent(tracker.eventContext())
    }
}
