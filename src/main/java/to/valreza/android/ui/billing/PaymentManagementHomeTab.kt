/*
 * Names the two tabs of the payment management home screen, method and history.
 */
package to.valreza.android.ui.billing

enum class PaymentManagementHomeTab {
    METHOD,
    HISTORY,
}
