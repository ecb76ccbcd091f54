/*
 * Contract of the reward options screen: it takes user intents through onIntent and exposes UI
 * state, side effects and message events.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions

import kotlinx.coroutines.flow.StateFlow

import to.valreza.android.model.DefaultUiStateMessageEvent

interface RewardOptionsState {
    val uiState: StateFlow<RewardOptionsUiState>
    fun onIntent(intent: RewardOptionsUiIntent)
    val sideEffect: StateFlow<RewardOptionsSideEffect?>
    /**
     * Call once the current nullable sideEffect has been acted on.
     */
    fun setSideEffectHandled()
    val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?>
    fun setUiMessageEventHandled()
}
