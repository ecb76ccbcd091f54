/*
 * Entry callback for RequestingPermission: the view model receives the new state and the activity
 * asks for the camera and microphone permissions the stream needs.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.LiveCastEvent
import to.valreza.android.model.LiveCastState

internal class RequestingPermissionEnterAction(private val activity: LiveCastActivity) :
    (LiveCastState.RequestingPermission, LiveCastEvent) -> Unit {
    override fun invoke(state: LiveCastState.RequestingPermission, event: LiveCastEvent) {
        activity.viewModel.updateState(state)
        activity.onRequestingPermissionState()
    }
}
