/*
 * Mixpanel event for the onboarding profile click, given only a fixed event id.
 */
package analytics.creator

import to.valreza.android.inAppEvent.MixpanelEvent

class CreatorOnboardingProfileEvent : MixpanelEvent(
    eventName = "Click Creator Onboarding Profile"
)
