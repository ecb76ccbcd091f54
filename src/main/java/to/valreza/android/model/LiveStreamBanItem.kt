/*
 * Pairs a ban with its own separate string id.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class LiveStreamBanItem(
    val id: String,
    val ban: LiveStreamBan
)
