/*
 * Callback that takes the chosen CallType and forwards it to onEvent wrapped in a
 * CallTypeToggleBtnClicked intent. invoke only delegates to the private helper, which builds and
 * sends the intent.
 */
package to.valreza.android.ui.videoCalling

import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenIntent

internal class CallTypeToggleAction(
    private val onEvent: (VideoCallingScreenIntent) -> Unit
) : (CallType) -> Unit {

    override fun invoke(callType: CallType) {
        onCallTypeToggled(callType)
    }

    private fun onCallTypeToggled(callType: CallType) {
        onEvent(VideoCallingScreenIntent.CallTypeToggleBtnClicked(callType))
    }
}
