/*
 * Raw reward options screen data, which toUiState turns into the state the screen renders.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions

data class RewardOptionsUiData(
    val animationState: RewardOptionsScreenAnimationState =
        RewardOptionsScreenAnimationState.INIT,
    val rewardOptions: List<RewardOption>? = null,
    val isInitializeOnProgress: Boolean = false
) {
    /**
     * A null option list renders as empty. Next is enabled only when some option is selected and
     * initialization is not in progress; a null list or no selection gives false.
     */
    fun toUiState(): RewardOptionsUiState {
        return RewardOptionsUiState(
            animationState = animationState,
            rewardOptions = rewardOptions ?: emptyList(),
            isNextButtonEnabled = rewardOptions
                ?.any { it.isSelected }
                .let { it == true } && !isInitializeOnProgress
        )
    }
}
