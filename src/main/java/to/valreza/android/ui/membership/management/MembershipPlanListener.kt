/*
 * Receives the taps of the membership plan list rows: editing the free plan, opening a paid plan's
 * subscribers and opening a paid plan's editor.
 */
package to.valreza.android.ui.membership.management

interface MembershipPlanListener {
    fun onAddPlanRequested()

    fun onPlanDetailsRequested(planId: String, planTitle: String)

    fun onPlanClicked(planId: String)
}
