/*
 * Defines the contract for the publish screen. It exposes a UI state, a nullable side effect and a
 * nullable message event, each through StateFlow, and accepts intents through onIntent. Callers
 * acknowledge a consumed side effect or message through the two setHandled methods.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish

import kotlinx.coroutines.flow.StateFlow

import to.valreza.android.model.DefaultUiStateMessageEvent

interface MembershipPlanPublishState {

  val uiState: StateFlow<MembershipPlanPublishUiState>

  val sideEffect: StateFlow<MembershipPlanPublishSideEffect?>

  val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?>

  fun onIntent(intent: MembershipPlanPublishUiIntent)

  fun setSideEffectHandled()

  fun setUiMessageEventHandled()
}
