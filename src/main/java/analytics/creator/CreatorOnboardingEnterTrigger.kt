/*
 * Analytics data with no fields; each toEvent call builds a new CreatorOnboardingEnterEvent.
 */
package analytics.creator

import analytics.AnalyticsData

class CreatorOnboardingEnterTrigger : AnalyticsData() {

    fun toEvent(): CreatorOnboardingEnterEvent = CreatorOnboardingEnterEvent()
}
