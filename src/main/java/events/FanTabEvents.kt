/*
 * Mixpanel event sent each time the explore screen's fan tab becomes the selected tab.
 */
package events

import analytics.AnalyticsTracker
import to.valreza.android.inAppEvent.MixpanelEvent

object FanTabEvents {
    fun onFanTabSelected() = AnalyticsTracker.getInstance().track(MixpanelEvent("Select Explore Fan Tab"))
}
