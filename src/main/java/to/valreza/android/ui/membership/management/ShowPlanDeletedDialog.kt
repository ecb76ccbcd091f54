/*
 * Shows an alert with the deleted-plan title and the plan's name, suspends until the dialog
 * returns a result, and then asks the fragment to go back.
 */
package to.valreza.android.ui.membership.management

import to.valreza.android.R
import to.valreza.android.ui.dialog.AlertDialogFragment

private suspend fun MembershipPlanDesignFragment.showPlanDeletedDialog() {
    val dialog = AlertDialogFragment.createFromStrings(
        getString(R.string.mem_plan_deleted_alert_dialog_title),
        planName
    )
    dialog.show(requireActivity().supportFragmentManager, "PlanDeletedAlert")
    dialog.awaitResult()
    navigateBackOrFinish()
}
