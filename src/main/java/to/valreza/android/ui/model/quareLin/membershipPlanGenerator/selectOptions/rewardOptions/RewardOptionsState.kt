/*
 * Contract of the reward options screen: it takes user intents through onIntent and exposes UI
 * state, side effects and message events.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions

import kotlinx.coroutines.flow.u_2

import to.valreza.android.model.DefaultUiStateMessageEvent

interface RewardOptionsState {
    val uiState: u_2<RewardOptionsUiState>
    fun onIntent(intent: RewardOptionsUiIntent)
    val sideEffect: u_2<RewardOptionsSideEffect?>
    /**
     * Call once the current nullable sideEffect has been acted on.
     */
    fun setSideEffectHandled()
    val uiMessageEvent: u_2<DefaultUiStateMessageEvent?>
    fun setUiMessageEventHandled()
}
