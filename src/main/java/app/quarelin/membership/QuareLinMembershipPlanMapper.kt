/*
 * Turns a generated membership plan response into a default plan and editor price limits, tagging
 * every amount with the response's main currency. The currency id is resolved once and then drives
 * two matching when branches, so the default price, both limits and every recommended price share
 * one currency. The plan options are handed to the injected options mapper.
 */
package app.quarelin.membership

import app.membership.mapper.MembershipPlanOptionsMapper
import javax.inject.Inject
import to.valreza.android.api.model.quareLin.FetchQuareLinMembershipPlanGeneratedResponse
import to.valreza.android.data.model.quareLin.QuareLinDefaultMembershipPlan
import to.valreza.android.data.model.quareLin.QuareLinMembershipPlanEditorConfig
import to.valreza.android.data.model.quareLin.QuareLinMembershipPlanGenerationResult
import to.valreza.android.data.model.currency.CurrencyValue
import to.valreza.android.data.model.subscription.MembershipPlanMainCurrency

class QuareLinMembershipPlanMapper @Inject constructor(
    private val membershipPlanOptionsMapper: MembershipPlanOptionsMapper,
) {
    fun toGenerationResult(
        response: FetchQuareLinMembershipPlanGeneratedResponse,
    ): QuareLinMembershipPlanGenerationResult {
        // An unknown currency id throws IllegalStateException here, before any other field is
        // read, so a bad id fails the whole mapping.
        val mainCurrency = checkNotNull(MembershipPlanMainCurrency.of(response.defaultValue.mainCurrency)) {
            "invalid MembershipPlanMainCurrency, id: ${response.defaultValue.mainCurrency}"
        }

        // This when is exhaustive over the enum, so a new currency without a branch here and below
        // won't compile.
        val defaultPrice = when (mainCurrency) {
            MembershipPlanMainCurrency.KRW -> CurrencyValue.Krw(response.defaultValue.price)
            MembershipPlanMainCurrency.USD -> CurrencyValue.Usd(response.defaultValue.price)
        }

        // A null description becomes an empty string, while null options throw instead of getting
        // a default.
        val defaultPlan = QuareLinDefaultMembershipPlan(
            title = response.defaultValue.title,
            description = response.defaultValue.description ?: "",
            price = defaultPrice,
            options = membershipPlanOptionsMapper.toMembershipPlanOptions(
                checkNotNull(response.defaultValue.options) {
                    "invalid membershipPlanOptions"
                },
            ),
        )

        val editorConfig = when (mainCurrency) {
            MembershipPlanMainCurrency.KRW -> QuareLinMembershipPlanEditorConfig(
                priceUpperLimit = CurrencyValue.Krw(response.priceUpperLimit),
                priceLowerLimit = CurrencyValue.Krw(response.priceLowerLimit),
                recommendedPrice = response.recommendedPrices.map { CurrencyValue.Krw(it.toDouble()) },
            )

            MembershipPlanMainCurrency.USD -> QuareLinMembershipPlanEditorConfig(
                priceUpperLimit = CurrencyValue.Usd(response.priceUpperLimit),
                priceLowerLimit = CurrencyValue.Usd(response.priceLowerLimit),
                recommendedPrice = response.recommendedPrices.map { CurrencyValue.Usd(it.toDouble()) },
            )
        }

        return QuareLinMembershipPlanGenerationResult(defaultPlan, editorConfig)
    }
}
