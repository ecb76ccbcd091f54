/*
 * A reusable function object that returns the tracker companion's loginPvEvent result, which may
 * be null.
 */
package to.valreza.android.auth

import to.valreza.android.utils.InAppEvent
import to.valreza.android.utils.InAppEventTracker

internal object LoginPvEventFunction : Function1<InAppEventTracker.Companion, InAppEvent?> {
    override fun invoke(trackInAppEvent: InAppEventTracker.Companion): InAppEvent? {
        return trackInAppEvent.loginPvEvent()
    }
}
