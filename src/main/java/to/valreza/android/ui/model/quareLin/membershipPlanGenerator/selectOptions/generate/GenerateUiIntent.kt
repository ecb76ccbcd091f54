/*
 * Sealed base type for the user actions passed to GenerateScreenState.onIntent.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate

sealed class GenerateUiIntent {
}
