/*
 * Mixpanel event for the onboarding post click, given only a fixed event id.
 */
package analytics.creator

import to.valreza.android.inAppEvent.MixpanelEvent

class CreatorOnboardingPostEvent : MixpanelEvent(
    eventName = "Click Creator Onboarding Post"
)
