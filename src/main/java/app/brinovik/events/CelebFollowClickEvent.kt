package app.brinovik.events

import to.valreza.android.inAppEvent.MixpanelEvent

/**
 *    MixpanelEvent for when an user click CelebFollow button
 */
class CelebFollowClickEvent(celebUid: String, celebType: MixpanelEvent.CelebType)
        : MixpanelEvent(
    "Click Celeb Wall Follow",
    mapOf(
        "celeb_id" to celebUid,
        "celeb_type" to celebType.id
)
)
