package to.valreza.android.ui.setting.snsAccountAuth

import to.valreza.android.utils.InAppEvent
import to.valreza.android.utils.InAppEventTracker

/** other auth event builder function*/
class OtherAuthEventFunction : (InAppEventTracker.Companion) -> InAppEvent?{
    /** build other auth event
     *
     * @param tracker companion of in app event tracker
     *
     * @return other auth event*/
    override fun invoke(tracker : InAppEventTracker.Companion): InAppEvent? { return tracker.getEventFactory().buildEvent(tracker.isRepositoryFlagEnabled, "other") }
}
