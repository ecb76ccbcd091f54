/*
 * Shows UI messages from a StateFlow as snackbars while the fragment's view is at least STARTED.
 * The flow is collected inside repeatOnLifecycle(STARTED), so collection stops when the view drops
 * below STARTED and starts again when it returns. Each non-null event is first reported through
 * setMessageEventHandled and then shown. Info, Error and Success each use their own snackbar type.
 */
package to.valreza.android.model

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.SnackBarView
import to.valreza.android.utils.SnackbarMessage
import to.valreza.android.utils.valrezaLaunchWithStart

fun Fragment.initDefaultUiMessageEventHandler(
    uiMessageEventFlow: StateFlow<DefaultUiStateMessageEvent?>,
    setMessageEventHandled: () -> Unit,
) {
    // The view lifecycle scope ends with the fragment's view, not with the fragment itself, so
    // collection never outlives the view it draws into.
    viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            valrezaLaunchWithStart {
                // A StateFlow hands each new collector its current value, so after every restart
                // the latest event arrives again. Null events, and any event that arrives while
                // view is null, are skipped and are not reported as handled.
                uiMessageEventFlow.collect { event ->
                    val view = view ?: return@collect

                    (event ?: return@collect).also {
                        setMessageEventHandled()
                    }.also {
                        when (it) {
                            is DefaultUiStateMessageEvent.Info -> {
                                SnackbarMessage.create(view, it.message).show()
                            }
                            is DefaultUiStateMessageEvent.Error -> {
                                DefaultSnackbars.create(view, it.message).show()
                            }
                            is DefaultUiStateMessageEvent.Success -> {
                                SnackBarView.create(view, it.message).show()
                            }
                        }
                    }
                }
            }
        }
    }
}
