/*
 * Mixpanel event for resubscribing from the subscriptions tab; the creator's uid is sent as
 * celeb_id, with type id and plan id.
 */
package app.event2

import to.valreza.android.inAppEvent.MixpanelEvent

class MembershipSubsResubEvent(
    creatorUid: String,
    creatorType: MixpanelEvent.CelebType,
    membershipPlanId: String,
) : MixpanelEvent(
    eventName = "Click My Membership Subs Tab Resubs",
    eventProperties = mapOf(
        "celeb_id" to creatorUid,
        "celeb_type" to creatorType.id,
        "membership_plan_id" to membershipPlanId,
    ),
)
