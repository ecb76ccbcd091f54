/*
 * Maps the user's currency to the membership plan currency of the same id, which picks the plan
 * price shown to the user.
 */
package app.inject

import to.valreza.android.data.model.account.MyCurrency
import to.valreza.android.model.MembershipPlanCurrency

class MembershipPlanCurrencyMapper {
    fun map(currency: MyCurrency): MembershipPlanCurrency = when (currency) {
        MyCurrency.USD -> MembershipPlanCurrency.USD
        MyCurrency.KRW -> MembershipPlanCurrency.KRW
        MyCurrency.TWD -> MembershipPlanCurrency.TWD
    }
}
