/*
 * Shows the message events of a DefaultUiMessageEventState as snackbars in the given host. Each
 * event is marked handled as soon as it is taken, so it is shown once, and the snackbar's style
 * follows the event's kind (success, error, ...).
 */
package to.valreza.android.ui.component.event

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import to.valreza.android.ui.model.event.DefaultUiMessageEventState

@Composable
fun DefaultUiMessageEventHandler(
    snackbarHostState: SnackbarHostState,
    messageEventState: DefaultUiMessageEventState,
) {
    val context = LocalContext.current
    val event by messageEventState.uiMessageEvent.collectAsState()

    LaunchedEffect(event) {
        val current = event ?: return@LaunchedEffect
        messageEventState.setUiMessageEventHandled()
        snackbarHostState.showSnackbar(current.toSnackbarVisuals(context))
    }
}
