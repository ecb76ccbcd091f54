/*
 * Zero-argument callback that sends the CreateCallBtnClick intent to the supplied onEvent handler
 * on every invocation.
 */
package to.valreza.android.ui.videoCalling

import to.valreza.android.ui.model.videoCalling.VideoCallingScreenIntent

internal class CreateCallButtonAction(
    private val onEvent: (VideoCallingScreenIntent) -> Unit
) : () -> Unit {

    override fun invoke() {
        onEvent(VideoCallingScreenIntent.CreateCallBtnClick)
    }
}
