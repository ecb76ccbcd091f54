/*
 * Holds four separate Dp insets, each zero unless set, kept private and read only through getters;
 * equal insets compare equal as data.
 */
package to.valreza.android.ui.chatroom.item.composeContent.rootItem

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 聊天项内容四周的间距
 */
@Immutable
data class ChatItemContentSpace(
    private val top: Dp = 0.dp,
    internal val bottom: Dp = 0.dp,
    internal val start: Dp = 0.dp,
    internal val end: Dp = 0.dp
) {

    fun getTopValue() = top

    fun getBottomValue() = bottom

    fun getStartValue() = start

    fun getEndValue() = end
}
