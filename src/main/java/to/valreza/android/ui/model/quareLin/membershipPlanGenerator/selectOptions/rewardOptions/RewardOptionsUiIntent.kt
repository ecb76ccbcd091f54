/*
 * Closed set of inputs for the reward-options screen; being sealed, a when over it can be
 * exhaustive without an else branch.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions

sealed class RewardOptionsUiIntent {
    /**
     * Both fields default to null, so one intent can carry only the option list, only the progress
     * flag, or both.
     */
    data class MutateData(
        val options: List<RewardOption>? = null,
        val isInitializeOnProgress: Boolean? = null,
    ) : RewardOptionsUiIntent()

    object OnClickNextButton : RewardOptionsUiIntent()

    data class OnClickOption(val option: RewardOption) : RewardOptionsUiIntent()

    object OnClickExtraInfoChip : RewardOptionsUiIntent()

    object OnClickQuit : RewardOptionsUiIntent()

    data class ShowErrorMessage(val message: String? = null) : RewardOptionsUiIntent()
}
