/*
 * Mixpanel event for resubscribing from the expired membership tab; the creator's uid goes under
 * the celeb_id key, alongside type and plan.
 */
package app.event2

import to.valreza.android.inAppEvent.MixpanelEvent

class MembershipExpiredResubEvent(
    creatorUid: String,
    creatorType: MixpanelEvent.CelebType,
    membershipPlanId: String,
) : MixpanelEvent(
    eventName = "Click My Membership Expired Tab Resubs",
    eventProperties = mapOf(
        "celeb_id" to creatorUid,
        "celeb_type" to creatorType.id,
        "membership_plan_id" to membershipPlanId,
    ),
)
