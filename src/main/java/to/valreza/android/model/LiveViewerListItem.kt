/*
 * Pairs a viewer's uid and live id with their Profile, one row of a viewer list.
 */
package to.valreza.android.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class LiveViewerListItem(
    val uid: String,
    val liveId: String,
    val profile: Profile,
)
