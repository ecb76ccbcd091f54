/*
 * Route strings for the pending-withdraw screens, one per destination.
 */
package to.valreza.android.ui.pending.withdraw

enum class PendingWithdrawDestination(val route: String) {
    HOME("home"),
    DETAIL("detail"),
    EDIT("edit")
}
