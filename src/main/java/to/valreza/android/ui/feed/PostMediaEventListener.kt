/*
 * Callbacks for choosing a media item by id or choosing a membership plan.
 */
package to.valreza.android.ui.feed

import to.valreza.android.model.MembershipPlan

internal interface PostMediaEventListener {

    fun onItemSelected(id: String)

    fun onPlanSelected(plan: MembershipPlan)
}
