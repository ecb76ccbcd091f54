package to.valreza.android.ui.setting.snsAccountAuth

import to.valreza.android.utils.InAppEvent
import to.valreza.android.utils.InAppEventTracker

/** facebook auth event builder function*/
class FacebookAuthEventFunction : (InAppEventTracker.Companion) -> InAppEvent?{
    /** build facebook auth event
     *
     * @param p1 companion of in app event tracker
     *
     * @return facebook auth event*/
    override fun invoke(p1 : InAppEventTracker.Companion): InAppEvent? { return p1.getEventFactory().buildEvent(p1.isRepositoryFlagEnabled, "facebook") }
}
