/*
 * A stateless singleton, so every conversion yields a fresh EnterSearchEvent.
 */
package app.search.analytics

import analytics.AnalyticsData
import to.valreza.android.inAppEvent.MixpanelEvent

object EnterSearchAnalyticsData : AnalyticsData() {
    fun toMixpanelEvent(): MixpanelEvent {
        return EnterSearchEvent()
    }
}
