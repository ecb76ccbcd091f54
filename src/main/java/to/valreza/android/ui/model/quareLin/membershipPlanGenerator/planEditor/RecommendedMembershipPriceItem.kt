/*
 * Wraps one currency amount offered as a suggested plan price.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor

import to.valreza.android.data.model.currency.CurrencyValue

data class RecommendedMembershipPriceItem(
    val value: CurrencyValue,
)
