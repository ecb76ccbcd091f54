/*
 * Holds the editor's raw inputs and per-field error texts, derives the main currency and an
 * invalid-input flag from them, and maps everything into the screen's UiState.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor

import to.valreza.android.data.model.quareLin.QuareLinDefaultMembershipPlan
import to.valreza.android.data.model.quareLin.QuareLinMembershipPlanEditorConfig
import to.valreza.android.data.model.currency.CurrencyValue
import to.valreza.android.data.model.subscription.MembershipPlanMainCurrency

data class MembershipPlanEditorUiData(
    val defaultMembershipPlan: QuareLinDefaultMembershipPlan? = null,
    val editorConfig: QuareLinMembershipPlanEditorConfig? = null,
    val titleInput: String? = null,
    val titleInputErrorDescription: String? = null,
    val priceInput: String? = null,
    val priceInputErrorDescription: String? = null,
    val descriptionInput: String? = null,
    val descriptionInputErrorDescription: String? = null,
) {
    /**
     * KRW or USD follows the type of the default plan's price; a missing plan or any other
     * currency gives null.
     */
    val mainCurrency = when(defaultMembershipPlan?.price) {
        is CurrencyValue.Krw -> MembershipPlanMainCurrency.KRW
        is CurrencyValue.Usd -> MembershipPlanMainCurrency.USD
        else -> null
    }

    /**
     * True when any of the three fields has an error text; all three null means the input is
     * valid.
     */
    val isInputInvalid = arrayOf(
        titleInputErrorDescription,
        priceInputErrorDescription,
        descriptionInputErrorDescription
    ).any {
        it != null
    }

    fun toUiState(): MembershipPlanEditorUiState {
        // The price text and description come from the default plan, and each recommended price in
        // the config becomes one RecommendedMembershipPriceItem.
        return MembershipPlanEditorUiState(
            titleInputErrorDescription,
            defaultMembershipPlan?.price?.buildFormattedString(),
            priceInputErrorDescription,
            defaultMembershipPlan?.description,
            descriptionInputErrorDescription,
            true,
            mainCurrency,
            editorConfig?.recommendedPrice?.map{ RecommendedMembershipPriceItem(it) },
            true,
        )
    }
}
