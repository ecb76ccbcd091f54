/*
 * Holds one immutable snapshot of the plan editor screen, changed by copying.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor

import to.valreza.android.data.model.subscription.MembershipPlanMainCurrency

/**
 * With the defaults, inputs and the next button start disabled, and every hint, error, currency
 * and recommendation list starts absent.
 */
data class MembershipPlanEditorUiState(
    val titleInputErrorDescription: String? = null,
    val priceInputHint: String? = null,
    val priceInputErrorDescription: String? = null,
    val descriptionInputHint: String? = null,
    val descriptionInputErrorDescription: String? = null,
    val isInputEnabled: Boolean = false,
    val mainCurrency: MembershipPlanMainCurrency? = null,
    val recommendedMembershipPriceItems: List<RecommendedMembershipPriceItem>? = null,
    val isNextButtonEnabled: Boolean = false,
) {
    val isValidTitleInput: Boolean = titleInputErrorDescription == null
}
