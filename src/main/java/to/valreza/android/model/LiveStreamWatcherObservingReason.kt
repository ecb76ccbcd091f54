/*
 * Models a watcher's observing reason as a closed set: Membership, which holds the plan to join
 * and an optional level-change flag, or the data-free Adult singleton.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
sealed class LiveStreamWatcherObservingReason {
    @StabilityInferred(parameters = 0)
    data class Membership(
        val membershipToJoin: MembershipPlan,
        val hasChangedLevel: Boolean? = false,
    ) : LiveStreamWatcherObservingReason()

    @StabilityInferred(parameters = 0)
    object Adult : LiveStreamWatcherObservingReason()
}
