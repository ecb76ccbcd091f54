/*
 * Reads and writes the Compose states that the chat list's scroll steps share: whether the list
 * has already jumped to the last-seen message, and whether a scroll is in progress.
 */
package to.valreza.android.ui.chatroom.item.composeContent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal fun hasScrolledToLastSeenMsgOf(state: MutableState<Boolean>): Boolean = state.value

internal fun setHasScrolledToLastSeenMsg(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

internal fun isScrollInProgressOf(state: State<Boolean>): Boolean = state.value
