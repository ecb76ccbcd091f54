/*
 * Analytics data that holds a chip source and chip type; toEvent maps both through the Mixpanel
 * of() lookups to build a QuareLinChipEvent.
 */
package analytics.creator

import analytics.AnalyticsData
import to.valreza.android.inAppEvent.MixpanelEvent

class QuareLinChipTrigger(
    val from: ChipSource,
    val chipType: ChipType
) : AnalyticsData() {
    fun toEvent(): QuareLinChipEvent = QuareLinChipEvent(
        from = MixpanelEvent.MixpanelPropertyQuareLinChipFrom.fromChipFrom(from),
        chipType = MixpanelEvent.MixpanelPropertyQuareLinChipType.fromChipType(chipType)
    )
}
