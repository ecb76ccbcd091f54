/*
 * The explore holders' form of trackInAppEvent, called on InAppEventTracker.instance: the event
 * block runs with the tracker instance as receiver and its event goes out like any other in-app
 * event; nothing is sent before the tracker has been created.
 */
package to.valreza.android.ui.home.category

import to.valreza.android.utils.InAppEvent
import to.valreza.android.utils.InAppEventTracker

internal fun InAppEventTracker?.trackInAppEvent(event: InAppEventTracker.() -> InAppEvent?) {
    val tracker = this ?: return
    InAppEventTracker.trackInAppEvent { tracker.event() }
}
