/*
 * Mixpanel event for entering a search freepost detail, with the celeb id and post id.
 */
package app.search.analytics

import to.valreza.android.inAppEvent.MixpanelEvent

class EnterSearchFreepostDetailEvent(
    celebUid: String,
    postId: String,
) : MixpanelEvent(
    eventName = "Enter Search Freepost Detail",
    eventProperties = mapOf(
        "celeb_id" to celebUid,
        "post_id" to postId,
    )
)
