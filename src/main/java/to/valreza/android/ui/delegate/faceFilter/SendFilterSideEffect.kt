/*
 * Forwards a panel side effect to the holder's side effect input.
 */
package to.valreza.android.ui.delegate.faceFilter

import to.valreza.android.ui.model.faceFilter.FilterPanelSideEffect

/*
Sends the filter panel side effect to its channel.
*/
internal suspend fun sendFilterSideEffect(
    invokeStateHolder: FilterPanelStateImpl,
    filterPanelSideEffect: FilterPanelSideEffect
) {
    // This call suspends, so the caller waits until the input accepts the value.
    invokeStateHolder.sideEffectInput.send(filterPanelSideEffect)
}
