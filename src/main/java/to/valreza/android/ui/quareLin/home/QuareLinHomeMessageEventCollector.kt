/*
 * Shows each pending UI message from the screen's StateFlow as a snackbar. A null value means no
 * message, and any other value is marked handled before it is displayed.
 */
package to.valreza.android.ui.quareLin.home

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.utils.valrezaLaunch

class QuareLinHomeMessageEventCollector(
    private val setMessageEventHandled: () -> Unit,
    private val coroutineScope: CoroutineScope,
    private val state: SnackbarHostState,
    private val context: Context
) : FlowCollector<DefaultUiStateMessageEvent?> {
    override suspend fun emit(value: DefaultUiStateMessageEvent?) {
        if (value == null) return

        setMessageEventHandled()
        // showSnackbar suspends until the snackbar is dismissed. Launching it in a separate
        // coroutine lets emit return at once, so the collector can take the next message while
        // this one is still showing.
        coroutineScope.valrezaLaunch {
            state.showSnackbar(value.toSnackbarVisuals(context))
        }
    }
}
