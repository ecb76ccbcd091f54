/*
 * Mixpanel event for the bottom subscribe tap on a search freepost detail, with the celeb id and
 * type id.
 */
package app.search.analytics

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickSearchFreepostDetailBottomSubscribeEvent(
    celebUid: String,
    celebType: MixpanelEvent.CelebType,
) : MixpanelEvent(
    eventName = "Click Search Freepost Detail Bottom Subscribe",
    eventProperties = mapOf(
        "celeb_id" to celebUid,
        "celeb_type" to celebType.id,
    ),
)
