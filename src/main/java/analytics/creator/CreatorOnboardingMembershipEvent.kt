/*
 * Mixpanel event for the onboarding membership click, given only a fixed event id.
 */
package analytics.creator

import to.valreza.android.inAppEvent.MixpanelEvent

class CreatorOnboardingMembershipEvent : MixpanelEvent(
    eventId = "Click Creator Onboarding Membership"
)
