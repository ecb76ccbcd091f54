/*
 * Sealed base for the events passed to handleUiEvent, so its subclasses must sit in this package
 * and module.
 */
package app.chat

sealed class ChatRoomUiEvent {
}
