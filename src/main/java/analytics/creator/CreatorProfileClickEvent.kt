/*
 * Mixpanel event for a creator profile click, sending the creator uid as celeb_id.
 */
package analytics.creator

import to.valreza.android.inAppEvent.MixpanelEvent

class CreatorProfileClickEvent(
    creatorUid: String
) : MixpanelEvent(
    eventName = "Click Creator Example Creator Profile",
    eventProperties = mapOf(
        "celeb_id" to creatorUid
    )
)
