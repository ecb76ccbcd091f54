/*
 * Shows each non-null remote alert string as a SnackbarMessage snackbar on the activity root,
 * passing the keyboard background view to show.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.utils.SnackbarMessage

class LiveCastRemoteAlertCollector(
    private val activity: LiveCastActivity,
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        SnackbarMessage.create(activity.binding.root, value)
            .show(activity.binding.keyboardBackground)
    }
}
