/*
 * The chat room's message list as a log tag owner: the list builder logs the rows it can't place
 * under this object's name.
 */
package to.valreza.android.ui.chatroom.item.composeContent.chatList

object ChatList
