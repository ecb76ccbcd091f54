/*
 * Shows each emitted local alert, which may be null, as a DefaultSnackbars snackbar on the
 * activity root, handing the keyboard background view to show.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.utils.DefaultSnackbars

class LiveCastLocalAlertCollector(
    private val activity: LiveCastActivity,
) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        DefaultSnackbars.create(activity.binding.root, value)
            .show(activity.binding.keyboardBackground)
    }
}
