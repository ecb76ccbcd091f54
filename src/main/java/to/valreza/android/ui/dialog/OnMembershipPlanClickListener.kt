package to.valreza.android.ui.dialog

import to.valreza.android.model.PostAccessConfigMembershipPlanListItem

/**
 * Listener for membership plan selection.
 */
fun interface OnMembershipPlanClickListener {

    /**
     * Callback method triggered when the membership plan is selected.
     *
     * @param[item] The membership plan list item instance.
     */
    fun onPlanSelected(item: PostAccessConfigMembershipPlanListItem)
}
