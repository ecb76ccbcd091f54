/*
 * Analytics data with no fields; each toEvent call builds a new CreatorOnboardingProfileEvent.
 */
package analytics.creator

import analytics.AnalyticsData

class CreatorOnboardingProfileTrigger : AnalyticsData() {

    fun toEvent(): CreatorOnboardingProfileEvent = CreatorOnboardingProfileEvent()
}
