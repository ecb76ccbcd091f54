/*
 * Mixpanel event for the onboarding welcome message click, given only a fixed event id.
 */
package analytics.creator

import to.valreza.android.inAppEvent.MixpanelEvent

class CreatorOnboardingWelcomeEvent : MixpanelEvent(
    eventName = "Click Creator Onboarding Welcome Message"
)
