/*
 * Defines the Mixpanel event for entering a celeb post detail view, carrying the celeb id, celeb
 * type and post id.
 */
package app.celeb

import to.valreza.android.inAppEvent.MixpanelEvent

class CelebPostDetailEvent(
    celebUid: String,
    celebType: MixpanelEvent.CelebType,
    postId: String,
) : MixpanelEvent(
    eventName = "Enter Celeb Post Detail",
    eventProperties = mapOf(
        "celeb_id" to celebUid,
        "celeb_type" to celebType.id,
        "post_id" to postId,
    )
)
