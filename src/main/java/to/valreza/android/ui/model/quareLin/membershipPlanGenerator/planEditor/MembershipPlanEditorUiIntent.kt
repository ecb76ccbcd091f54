/*
 * Sealed set of events the plan editor screen can raise; a `when` over it can cover every case
 * without an else branch. Text edits carry a full TextFieldValue, so cursor and selection travel
 * with the text.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor

import androidx.compose.ui.text.input.TextFieldValue

sealed class MembershipPlanEditorUiIntent {
    data class OnTitleInputChanged(
        val value: TextFieldValue,
    ) : MembershipPlanEditorUiIntent()

    data class OnPriceInputChanged(
        val value: TextFieldValue,
    ) : MembershipPlanEditorUiIntent()

    data class OnDescriptionInputChanged(
        val value: TextFieldValue,
    ) : MembershipPlanEditorUiIntent()

    data class OnClickRecommendedPrice(
        val item: RecommendedMembershipPriceItem,
    ) : MembershipPlanEditorUiIntent()

    /**
     * Unlike the input events, this carries only a plain price string with no selection data.
     */
    data class ValidatePrice(val price: String) : MembershipPlanEditorUiIntent()

    /**
     * Button clicks are singleton objects because they carry no payload.
     */
    object OnClickMembershipGuideButton : MembershipPlanEditorUiIntent()

    object OnClickPopularCreatorListButton : MembershipPlanEditorUiIntent()

    object OnClickNextButton : MembershipPlanEditorUiIntent()
}
