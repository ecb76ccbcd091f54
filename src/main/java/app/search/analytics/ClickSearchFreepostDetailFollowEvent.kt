/*
 * Mixpanel event for the follow tap on a search freepost detail, with the celeb id and celeb type
 * id.
 */
package app.search.analytics

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickSearchFreepostDetailFollowEvent(
    celebUid: String,
    celebType: MixpanelEvent.CelebType,
) : MixpanelEvent(
    eventName = "Click Search Freepost Detail Follow",
    eventProperties = mapOf(
        "celeb_id" to celebUid,
        "celeb_type" to celebType.id,
    )
)
