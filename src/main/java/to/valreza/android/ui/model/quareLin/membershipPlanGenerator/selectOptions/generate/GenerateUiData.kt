/*
 * Screen data turned into GenerateUiState for display. toUiState copies status across, and both
 * types default to INIT.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate

data class GenerateUiData(
    val status: GenerateStatus = GenerateStatus.INIT,
) {
    fun toUiState(): GenerateUiState {
        return GenerateUiState(
            status = status,
        )
    }
}
