/*
 * Pairs the chat id and message id that form Message's composite primary key.
 */
package chat.message

data class MessageKey(val cid: String, val id: String)
