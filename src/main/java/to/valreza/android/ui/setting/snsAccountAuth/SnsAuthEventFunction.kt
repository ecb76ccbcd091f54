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
     * @param p1 companion of in app event tracker
     *
     * @return sns auth event*/
    override fun invoke(p1 : InAppEventTracker.Companion) : InAppEvent? { return p1.getEventFactory().buildEvent(p1.isRepositoryFlagEnabled, platformType.id) }
}
