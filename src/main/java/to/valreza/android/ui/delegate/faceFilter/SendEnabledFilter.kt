/*
 * Forwards a filter item enabled state to the holder's speed channel input.
 */
package to.valreza.android.ui.delegate.faceFilter

import to.valreza.android.ui.model.faceFilter.FilterItemEnabled

/*
Sends the filter item enabled state to its channel.
*/
internal suspend fun sendEnabledFilter(
    invokeStateHolder: FilterPanelStateImpl,
    filterItemEnabled: FilterItemEnabled
) {
    // This call suspends, so the caller waits until the input accepts the value.
    invokeStateHolder.filterSpeedChannelInput.send(filterItemEnabled)
}
