/*
 * Builds an in-app event by passing the tracker companion's repository flag to its event factory;
 * the result may be null.
 */
package to.valreza.android.ui.membership.management

import to.valreza.android.utils.InAppEvent
import to.valreza.android.utils.InAppEventTracker

private object ClickEventMapper : Function1<InAppEventTracker.Companion, InAppEvent?> {
    override fun invoke(trackInAppEvent: InAppEventTracker.Companion): InAppEvent? {
        return trackInAppEvent.eventFactory.create(
            trackInAppEvent.isRepositoryFlagEnabled
        )
    }
}
