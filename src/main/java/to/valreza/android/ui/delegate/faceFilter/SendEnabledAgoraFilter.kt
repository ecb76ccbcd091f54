/*
 * Forwards an Agora enabled state to the holder's speed channel input.
 */
package to.valreza.android.ui.delegate.faceFilter

import to.valreza.android.ui.model.faceFilter.AgoraFilterEnabled

/*
Sends the Agora filter enabled state to its channel.
*/
internal suspend fun sendEnabledAgoraFilter(
    invokeStateHolder: FilterPanelStateImpl,
    agoraFilterEnabled: AgoraFilterEnabled
) {
    // This call suspends, so the caller waits until the input accepts the value.
    invokeStateHolder.agoraFilterSpeedChannelInput.send(agoraFilterEnabled)
}
