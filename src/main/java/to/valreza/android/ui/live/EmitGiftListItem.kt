/*
 * Emits the gift item, stores the gift list, then sends a Unit signal, in that order.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.LiveChatListItem

internal suspend fun LiveAgoraViewModel.emitGiftListItem(item: LiveChatListItem.Gift, giftList: List<LiveChatListItem.Gift>) {
    mutableLatestGift.emit(item)
    setGiftList(giftList)
    giftListRefreshEvents.emit(Unit)
}
