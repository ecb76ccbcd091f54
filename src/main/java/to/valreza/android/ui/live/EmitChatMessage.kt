/*
 * Emits a message string into noticeEventsOf; it must be called from a coroutine.
 */
package to.valreza.android.ui.live

suspend fun LiveCastViewModel.emitChatMessage(message: String) {
    noticeEventsOf.emit(message)
}
