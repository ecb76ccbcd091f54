/*
 * Mixpanel event for a creator profile click, sending the creator uid as celeb_id.
 */
package analytics.creator

import to.valreza.android.inAppEvent.MixpanelEvent

class CreatorProfileClickEvent(
    creatorUid: String
) : MixpanelEvent(
    eventId = "Click Creator Example Creator Profile",
    properties = mapOf(
        "celeb_id" to creatorUid
    )
)
