/*
 * Defines the Mixpanel event for a celeb wall membership resubscription click, carrying the
 * creator uid, celeb type id and membership plan id.
 */
package app.brinovik.events

import to.valreza.android.inAppEvent.MixpanelEvent

class CelebMembershipResubsClickEvent(
        creatorUid: String,
        creatorType: MixpanelEvent.CelebType,
        membershipPlanId: String
) : MixpanelEvent(
        "Click Celeb Wall Membership Resubs",
        mapOf(
                "celeb_id" to creatorUid,
                "celeb_type" to creatorType.id,
                "membership_plan_id" to membershipPlanId
        )
)
