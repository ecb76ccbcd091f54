/*
 * Pushes a host main UI event into the host state's main UI event channel, from inside a
 * coroutine.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.model.liveCast.LiveCastHostMainUiEvent

suspend fun LiveCastViewModelHostState.sendMainUiEvent(event: LiveCastHostMainUiEvent) {
    mainUiEventChannel.send(event)
}
