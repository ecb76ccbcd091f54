/*
 * Callback for clicks on a membership plan item; as a fun interface it accepts a lambda.
 */
package to.valreza.android.ui.dialog

import to.valreza.android.model.PostAccessConfigMembershipPlanListItem

fun interface OnPaidPostPlanClickListener {
    fun onItemClick(item: PostAccessConfigMembershipPlanListItem)
}
