/*
 * Contract between the plan editor screen and its state holder: the screen observes the flows and
 * text field states and sends user actions through onIntent.
 */
package to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor

import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.model.DefaultUiStateMessageEvent

interface MembershipPlanEditorState {
    val sideEffect: StateFlow<MembershipPlanEditorSideEffect?>
    /**
     * The screen calls this once it has acted on the current sideEffect.
     */
    fun setSideEffectHandled()
    val uiState: StateFlow<MembershipPlanEditorUiState>
    val titleInput: State<TextFieldValue>
    val priceInput: State<TextFieldValue>
    val descriptionInput: State<TextFieldValue>

    val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?>
    fun setMessageEventHandled()

    fun onIntent(intent: MembershipPlanEditorUiIntent)
}
