package to.valreza.android.ui.setting.snsAccountAuth

import to.valreza.android.utils.InAppEvent
import to.valreza.android.utils.InAppEventTracker

/** facebook auth event builder function*/
class FacebookAuthEventFunction : (InAppEventTracker.Companion) -> InAppEvent?{
    /** build facebook auth event
     *
     * @param tracker companion of in app event tracker
     *
     * @return facebook auth event*/
    override fun invoke(tracker : InAppEventTracker.Companion): InAppEvent? { return tracker.getEventFactory().buildEvent(tracker.isRepositoryFlagEnabled, "facebook") }
}
