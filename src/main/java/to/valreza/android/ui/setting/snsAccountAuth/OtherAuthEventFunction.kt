package to.valreza.android.ui.setting.snsAccountAuth

import to.valreza.android.utils.InAppEvent
import to.valreza.android.utils.InAppEventTracker

/** other auth event builder function*/
class OtherAuthEventFunction : (InAppEventTracker.Companion) -> InAppEvent?{
    /** build other auth event
     *
     * @param p1 companion of in app event tracker
     *
     * @return other auth event*/
    override fun invoke(p1 : InAppEventTracker.Companion): InAppEvent? { return p1.getEventFactory().buildEvent(p1.isRepositoryFlagEnabled, "other") }
}
