/*
 * Names the two layout sizes a billing item can take: full-screen or half-screen.
 */
package to.valreza.android.ui.billing

enum class BillingItemLayoutType {
    FULL_SCREEN,
    HALF_SCREEN,
    ;
}
