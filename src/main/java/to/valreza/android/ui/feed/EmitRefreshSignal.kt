/*
 * Pushes one Unit event into the view model's refreshSignal; it must run inside a coroutine
 * because emit suspends.
 */
package to.valreza.android.ui.feed

private suspend inline fun FeedViewModel.emitRefreshSignal() {
    refreshSignal.emit(Unit)
}
