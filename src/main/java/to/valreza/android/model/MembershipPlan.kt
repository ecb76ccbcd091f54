/*
 * Holds a parcelable membership plan whose prices per currency sit in priceInFiat, and every price
 * accessor resolves them through getPlanPrice. getDisplayPriceV2 ties the result to the
 * repository's currency stream for as long as the caller's scope runs, while priceInPlanCurrency
 * uses the plan's own currency.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.parcelize.Parcelize
import app.inject.MembershipPlanCurrencyMapper
import org.threeten.bp.Instant
import to.valreza.android.data.model.subscription.MembershipPlanBadge
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.utils.valrezaLaunchIn

@Parcelize
data class MembershipPlan(
    val id: String,
    val uid: String,
    val title: String,
    val currency: MembershipPlanCurrency? = null,
    val priceInFiat: MembershipPlanPriceInFiat,
    val state: MembershipPlanState,
    val isEnabledBefore: Boolean,
    val description: String? = null,
    val postAccessOption: MembershipPostAccessOption,
    val dmCondition: DmCondition,
    val updatedOn: Instant? = null,
    val createdOn: Instant? = null,
    val badge: MembershipPlanBadge? = null,
) : Parcelable {

    /**
     * Uses the caller's currency and ignores the plan's own currency field.
     */
    fun getDisplayPrice(currency: MembershipPlanCurrency): MembershipPlanPrice {
        return getPlanPrice(currency)
    }

    // Follows the user's currency and emits the matching price, falling back to USD.
    fun getDisplayPriceV2(
        scope: CoroutineScope
    ): Flow<MembershipPlanPrice> {
        // Starts empty so nothing is emitted until the first currency arrives; filterNotNull below
        // hides this initial null, and each later currency overwrites the value.
        val state = MutableStateFlow<MembershipPlanPrice?>(null)
        ValrezaRepository.getInstance().currencyFlow
            .onEach { myCurrency ->
                val planCurrency = myCurrency?.let { MembershipPlanCurrencyMapper().map(it) } ?: MembershipPlanCurrency.USD
                state.value = getPlanPrice(planCurrency)
            }
            .valrezaLaunchIn(scope)
        return state.filterNotNull()
    }

    /**
     * The when has no else branch, so adding a currency value means adding a branch here.
     */
    private fun getPlanPrice(currency: MembershipPlanCurrency) = when (currency) {
        MembershipPlanCurrency.KRW -> priceInFiat.krw
        MembershipPlanCurrency.USD -> priceInFiat.usd
        MembershipPlanCurrency.TWD -> priceInFiat.twd
    }

    /**
     * A plan with no currency reports its USD price.
     */
    val priceInPlanCurrency: MembershipPlanPrice get() = getPlanPrice(currency ?: MembershipPlanCurrency.USD)

    // The USD price, one currency for every plan so fees compare; name is the plan's title.
    val fee: Double get() = priceInFiat.usd.amount

    val name: String get() = title

}
