/*
 * Analytics data with no fields; each toEvent call builds a new CreatorOnboardingPostEvent.
 */
package analytics.creator

import analytics.AnalyticsData

class CreatorOnboardingPostTrigger : AnalyticsData() {

    fun toEvent(): CreatorOnboardingPostEvent = CreatorOnboardingPostEvent()
}
