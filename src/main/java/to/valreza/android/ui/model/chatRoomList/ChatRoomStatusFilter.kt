/*
 * Pairs a channel list filter type with its title string resource and a selection flag.
 */
package to.valreza.android.ui.model.chatRoomList

import androidx.annotation.StringRes
import to.valreza.android.model.ChannelListFilterType

data class ChatRoomStatusFilter(
    val channelListFilterType: ChannelListFilterType,
    @StringRes val titleRes: Int,
    val selected: Boolean,
)
