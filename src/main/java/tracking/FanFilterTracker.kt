/*
 * Mixpanel event sent when the fan filter of the explore screen's fan tab is opened.
 */
package tracking

import analytics.AnalyticsTracker
import to.valreza.android.inAppEvent.MixpanelEvent

object FanFilterTracker {
    fun trackOpenFanFilter() = AnalyticsTracker.getInstance().track(MixpanelEvent("Click Explore Fan Filter"))
}
