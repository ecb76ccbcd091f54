/*
 * State the generate screen renders. It carries only the generation status, which defaults to
 * INIT.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate

data class GenerateUiState(
    val status: GenerateStatus = GenerateStatus.INIT,
)
