/*
 * Analytics data with no fields; each toEvent call builds a new CreatorOnboardingWelcomeEvent.
 */
package analytics.creator

import analytics.AnalyticsData

class CreatorOnboardingWelcomeTrigger : AnalyticsData() {

    fun toEvent(): CreatorOnboardingWelcomeEvent = CreatorOnboardingWelcomeEvent()
}
