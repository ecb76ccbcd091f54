/*
 * Merges four observed sources into one value holding the post access config, two optional
 * membership plan items and an optional subscribed count. The order of sourceList decides which
 * value lands in which slot, so the sources must be given in exactly that order.
 */
package to.valreza.android.ui.feed.editor

import androidx.lifecycle.MediatorLiveData
import to.valreza.android.model.PostAccessConfigMembershipPlanListItem
import to.valreza.android.model.PostEditorPostAccessConfig
import to.valreza.android.utils.JoinedLiveData
import to.valreza.android.utils.Quadruple

internal class AccessConfigLiveData(
    sourceList: List<out MediatorLiveData<*>>
) : JoinedLiveData<Quadruple<PostEditorPostAccessConfig, PostAccessConfigMembershipPlanListItem?, PostAccessConfigMembershipPlanListItem?, Int?>>(
    sourceList
) {
    /**
     * Reads the sources by position. Index 0 must hold a non-null config, or the cast throws.
     * Indexes 1 to 3 may be null and pass through unchanged.
     */
    override fun combine(sourceValues: List<*>): Quadruple<PostEditorPostAccessConfig, PostAccessConfigMembershipPlanListItem?, PostAccessConfigMembershipPlanListItem?, Int?> {
        val config = sourceValues[0] as PostEditorPostAccessConfig
        val minimumMembershipPlanListItem = sourceValues[1] as PostAccessConfigMembershipPlanListItem?
        val editingPostMembershipPlanListItem = sourceValues[2] as PostAccessConfigMembershipPlanListItem?
        val membershipPlanSubscribedCount = sourceValues[3] as Int?
        return Quadruple(
            config,
            minimumMembershipPlanListItem,
            editingPostMembershipPlanListItem,
            membershipPlanSubscribedCount
        )
    }
}
