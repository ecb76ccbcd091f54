/*
 * Mixpanel event for opening a profile from a search freepost detail, with the celeb id and post
 * id.
 */
package app.search.analytics

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickSearchFreepostDetailProfileEvent(
    celebUid: String,
    postId: String,
) : MixpanelEvent(
    eventName = "Click Search Freepost Detail Profile",
    eventProperties = mapOf(
        "celeb_id" to celebUid,
        "post_id" to postId,
    )
)
