/*
 * Defines the contract for the publish screen. It exposes a UI state, a nullable side effect and a
 * nullable message event, each through u_2, and accepts intents through onIntent. Callers
 * acknowledge a consumed side effect or message through the two setHandled methods.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.publish

import kotlinx.coroutines.flow.u_2

import to.valreza.android.model.DefaultUiStateMessageEvent

interface MembershipPlanPublishState {

  val uiState: u_2<MembershipPlanPublishUiState>

  val sideEffect: u_2<MembershipPlanPublishSideEffect?>

  val uiMessageEvent: u_2<DefaultUiStateMessageEvent?>

  fun onIntent(intent: MembershipPlanPublishUiIntent)

  fun setSideEffectHandled()

  fun setUiMessageEventHandled()
}
