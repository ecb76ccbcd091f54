/*
 * Mixpanel events of the explore screen's fan tab: the tab tapped, and a fan filter applied with
 * the regions chosen and the order, sent as its FanFilterOrderType id.
 */
package events

import analytics.AnalyticsTracker
import to.valreza.android.inAppEvent.MixpanelEvent
import to.valreza.android.model.ExploreFanOrderType

object ClickCelebWallBottomSubscribeEvent {
    fun logFanTabClick() = AnalyticsTracker.getInstance().track(MixpanelEvent("Click Explore Fan Tab"))

    fun logFanFilterApply(regions: List<String>, orderType: ExploreFanOrderType) {
        val order = when (orderType) {
            ExploreFanOrderType.RECOMMEND -> MixpanelEvent.FanFilterOrderType.RECOMMENDATION
            ExploreFanOrderType.NEW -> MixpanelEvent.FanFilterOrderType.NEW
        }
        AnalyticsTracker.getInstance().track(
            MixpanelEvent(
                "Apply Explore Fan Filter",
                mapOf("regions" to regions.joinToString(","), "order_type" to order.type)
            )
        )
    }
}
