/*
 * Mixpanel event for the onboarding membership click, given only a fixed event id.
 */
package analytics.creator

import to.valreza.android.inAppEvent.MixpanelEvent

class CreatorOnboardingMembershipEvent : MixpanelEvent(
    eventName = "Click Creator Onboarding Membership"
)
