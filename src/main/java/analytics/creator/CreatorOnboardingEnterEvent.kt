/*
 * Mixpanel event for entering creator onboarding, given only a fixed event id.
 */
package analytics.creator

import to.valreza.android.inAppEvent.MixpanelEvent

class CreatorOnboardingEnterEvent : MixpanelEvent(
    eventName = "Enter Creator Onboarding"
)
