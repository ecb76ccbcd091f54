/*
 * One category chip: its category, its title string and its selection state.
 */
package to.valreza.android.ui.model.chatRoomList

import androidx.annotation.StringRes

data class ChatRoomCategoryFilter(
    val filterType: ChatRoomCategoryType,
    @StringRes val title: Int,
    val selected: Boolean
)
