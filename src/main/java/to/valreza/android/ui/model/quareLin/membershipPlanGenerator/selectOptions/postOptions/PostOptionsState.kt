/*
 * Sets the contract for the screen's state holder: the view reads three StateFlows and sends every
 * user action through onIntent.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.postOptions

import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.model.DefaultUiStateMessageEvent

interface PostOptionsState {
    val uiState: StateFlow<PostOptionsUiState>
    val sideEffect: StateFlow<PostOptionsSideEffect?>
    val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?>

    /**
     * A StateFlow keeps its latest value, so a side effect stays readable after the view has acted
     * on it.
     */
    fun setSideEffectHandled()

    fun setUiMessageEventHandled()

    fun onIntent(intent: PostOptionsUiIntent)
}
