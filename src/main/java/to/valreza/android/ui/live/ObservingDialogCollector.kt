/*
 * For each emitted watcher, shows the observing dialog first and then tells the live stream
 * controller that the dialog has been shown.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.model.LiveStreamWatcher

class ObservingDialogCollector constructor(private val activity: LiveAgoraActivity) : FlowCollector<LiveStreamWatcher> {
    override suspend fun emit(value: LiveStreamWatcher) {
        activity.showObservingDialog(value)
        activity.invokeIfBoundElseDifferInterfaceCall("setObservingDialogShown") { it.setObservingDialogShown() }
    }
}
