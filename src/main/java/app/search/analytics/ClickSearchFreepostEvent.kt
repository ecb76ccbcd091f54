/*
 * Mixpanel event for tapping a post in search freepost results, with the celeb id, post id and
 * media type id.
 */
package app.search.analytics

import to.valreza.android.inAppEvent.MixpanelEvent

class ClickSearchFreepostEvent(
    celebUid: String,
    postId: String,
    mediaType: MixpanelEvent.MixpanelPropertyExplorePostMediaType,
) : MixpanelEvent(
    eventName = "Click Search Freepost Post",
    eventProperties = mapOf(
        "celeb_id" to celebUid,
        "post_id" to postId,
        "media_type" to mediaType.id,
    )
)
