/*
 * A stateless singleton that yields a new EnterSearchFreepostEvent on each conversion.
 */
package app.search.analytics

import analytics.AnalyticsData
import to.valreza.android.inAppEvent.MixpanelEvent

object EnterSearchFreepostAnalyticsData : AnalyticsData() {
    fun toMixpanelEvent(): MixpanelEvent {
        return EnterSearchFreepostEvent()
    }
}
