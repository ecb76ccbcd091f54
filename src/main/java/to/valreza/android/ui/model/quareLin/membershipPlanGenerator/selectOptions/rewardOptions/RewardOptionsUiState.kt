/*
 * Immutable reward-options screen state; the defaults give an INIT animation, no options and a
 * disabled next button.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions

data class RewardOptionsUiState(
    val animationState: RewardOptionsScreenAnimationState = RewardOptionsScreenAnimationState.INIT,
    val rewardOptions: List<RewardOption> = emptyList(),
    val isNextButtonEnabled: Boolean = false
)
