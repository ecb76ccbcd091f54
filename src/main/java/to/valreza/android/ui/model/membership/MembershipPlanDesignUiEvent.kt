/*
 * Defines the one-off events the membership plan design screen emits: an optional error message,
 * or feedback on the price field.
 */
package to.valreza.android.ui.model.membership

sealed class MembershipPlanDesignUiEvent {

    data class ShowErrorMessage(val message: String? = null): MembershipPlanDesignUiEvent()

    object PerformPlanPriceFieldErrorFeedback: MembershipPlanDesignUiEvent()
}
