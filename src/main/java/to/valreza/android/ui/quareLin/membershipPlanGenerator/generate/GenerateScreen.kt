/*
 * Shows the plan-generation screen as a full-size off-white box that fades between a generating
 * view and a completed view, and turns one-shot side effects into navigation to the plan editor.
 * The stateful overload reads the UI flow of the screen state as Compose state. It hands that
 * value, the side-effect flow and a handled callback to the stateless overload, which the preview
 * also calls with fixed data. Each non-null side effect is marked handled before it is acted on.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.generate

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.ui.unit.dp
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.ui.compose.theme.ColorPalette
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorTarget
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate.GenerateScreenState
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate.GenerateSideEffect
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate.GenerateStatus
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate.GenerateUiState

const val TARGET_KEY = "target"

// util =============================================================
fun readUiState(state: State<GenerateUiState>) = state.value

// public ===========================================================
@Composable
fun GenerateScreen(
    state: GenerateScreenState,
    onNavigateEditor: (MembershipPlanEditorTarget) -> Unit,
) {
    // collectAsState subscribes to the UI flow, so each new value recomposes this call, and
    // readUiState passes in the current value.
    GenerateScreen(
        uiState = readUiState(state.uiState.collectAsState()),
        sideEffectFlow = state.sideEffect,
        setSideEffectHandled = { state.setSideEffectHandled() },
        onNavigateToEditor = { target ->
            onNavigateEditor(target)
        }
    )
}

/**
 * Shows only the COMPLETED view, and the flow holds null, so no navigation fires.
 */
@Preview
@Composable
fun QuareLinGenerateScreenPreview() {
    GenerateScreen(
        uiState = GenerateUiState(
            status = GenerateStatus.COMPLETED
        ),
        sideEffectFlow = MutableStateFlow(null),
        setSideEffectHandled = {  },
        onNavigateToEditor = {},
    )
}

@Composable
fun GenerateScreen(
    uiState: GenerateUiState,
    sideEffectFlow: StateFlow<GenerateSideEffect?>,
    setSideEffectHandled: () -> Unit,
    onNavigateToEditor: (MembershipPlanEditorTarget) -> Unit,
) {
    MaterialTheme {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorPalette.offWhite)
                .padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            // The generating view fades out over 300 ms, and the completed view below waits 300 ms
            // before it fades in, so the two do not cross-fade.
            AnimatedVisibility(
                visible = uiState.status == GenerateStatus.GENERATING,
                enter = fadeIn(animationSpec = tween(300)),
                exit = fadeOut(animationSpec = tween(300))
            ) {
            }
            AnimatedVisibility(
                visible = uiState.status == GenerateStatus.COMPLETED,
                enter = fadeIn(animationSpec = tween(500, delayMillis = 300))
            ) {
            }
        }
    }

    // Keyed on the flow instance, so collection restarts only if a different flow is passed, not
    // on every recomposition.
    LaunchedEffect(sideEffectFlow) {
        // A StateFlow gives its current value to a new collector and skips repeated equal values,
        // so an effect that stays set is not delivered twice in a row.
        sideEffectFlow.collect { action ->
            if (action == null) return@collect
            // Marked handled before acting, and the null check above turns a later null value into
            // a no-op.
            setSideEffectHandled()
            // Only GoToEditor is matched, and its target goes to the editor navigation callback.
            when (action) {
                is GenerateSideEffect.GoToEditor -> onNavigateToEditor(action.target)
            }
        }
    }
}
