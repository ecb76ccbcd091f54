/*
 * Phases of the reward options screen animation, held by RewardOptionsUiData, starting at INIT.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions

enum class RewardOptionsScreenAnimationState {
    INIT,
    INTRO,
    CONTENT
}
