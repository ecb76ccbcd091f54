package to.valreza.android.ui.setting.snsAccountAuth

import to.valreza.android.model.PlatformType
import to.valreza.android.utils.InAppEvent
import to.valreza.android.utils.InAppEventTracker

/** sns auth event builder function
 *
 * @property platformType platform type to set sns auth event*/
class SnsAuthEventFunction(private val platformType: PlatformType) : (InAppEventTracker.Companion) -> InAppEvent?{
    /** build event
     *
     * @param tracker companion of in app event tracker
     *
     * @return sns auth event*/
    override fun invoke(tracker : InAppEventTracker.Companion) : InAppEvent? { return tracker.getEventFactory().buildEvent(tracker.isRepositoryFlagEnabled, platformType.id) }
}
