/*
 * Names each screen of the pending purchase confirm flow and the string route that identifies it.
 */
package to.valreza.android.ui.pending.purchaseConfirm

enum class PendingPurchaseConfirmNavigation(val route: String) {
    HOME("home"),
    DETAIL("detail"),
    CONFIRM(
        route = "confirm",
    ),
    EXTEND_PERIOD(
        route = "extendPeriod",
    ),
    STOP_CONFIRM(
        route = "stopConfirm",
    )
}
