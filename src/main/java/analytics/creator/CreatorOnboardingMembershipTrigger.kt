/*
 * Analytics data with no fields; each toEvent call builds a new CreatorOnboardingMembershipEvent.
 */
package analytics.creator

import analytics.AnalyticsData

class CreatorOnboardingMembershipTrigger : AnalyticsData() {

    fun toEvent(): CreatorOnboardingMembershipEvent = CreatorOnboardingMembershipEvent()
}
