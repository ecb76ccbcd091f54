/*
 * Holds a watcher record as read from JSON and turns it into the app's LiveStreamWatcher. The raw
 * state string is matched against LiveStreamWatcherState ids, and only observing watchers get a
 * typed reason.
 */
package to.valreza.android.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import to.valreza.android.model.LiveStreamWatcher
import to.valreza.android.model.LiveStreamWatcherObservingReason
import to.valreza.android.model.LiveStreamWatcherState

@JsonClass(generateAdapter = true)
data class LiveStreamWatcherResponse(
    val uuid: String,
    @Json(name = "userKey") val uid: String,
    val liveId: String,
    val isOwner: Boolean,
    val state: String,
    val observingReason: String? = null,
    val membershipToJoin: MembershipPlanResponse? = null
) {
    fun toLiveStreamWatcher(): LiveStreamWatcher {
        // If no state id matches, checkNotNull throws IllegalStateException, so an unknown state
        // fails the whole conversion.
        val state = LiveStreamWatcherState.values().find { this.state == it.id }
        checkNotNull(state) { "invalid LiveStreamWatcher, state: ${this.state}" }

        val reason = if (state == LiveStreamWatcherState.OBSERVING) {
            when (observingReason) {
                "needAdultConfirm" -> LiveStreamWatcherObservingReason.Adult
                "needSubscribe" -> {
                    // A needSubscribe reason requires membershipToJoin. When the plan is null this
                    // throws like an unknown reason, so a Membership reason always carries a plan.
                    membershipToJoin?.let { LiveStreamWatcherObservingReason.Membership(it.toMembershipPlan()) }
                        ?: error("invalid LiveStreamWatcher, observingReason: $observingReason")
                }
                else -> error("invalid LiveStreamWatcher, observingReason: $observingReason")
            }
        } else {
            // Any state other than OBSERVING drops the reason, even if the JSON carried one.
            null
        }
        return LiveStreamWatcher(uuid, uid, liveId, isOwner, state, reason)
    }
}
