/*
 * Contract for birthday gifts: checking for and loading reminder info, sending a selected gift to
 * a user, and listing received gifts.
 */
package to.valreza.android.repo.gift

import kotlinx.coroutines.CoroutineScope
import to.valreza.android.api.model.SendGiftRequestOrigin
import to.valreza.android.data.model.gift.FeedCreatorBirthdayReminderInfo
import to.valreza.android.data.model.gift.ReceivedBirthdayGiftItem
import to.valreza.android.data.model.gift.SendBirthdayGiftResult
import to.valreza.android.model.SelectedGift
import to.valreza.android.utils.paging.PagingList

interface BirthdayGiftRepository {
    suspend fun hasBirthdayGiftReminder(): Boolean
    /**
     * Takes a caller-supplied CoroutineScope in addition to being suspending.
     */
    suspend fun loadBirthdayReminderInfo(
        scope: CoroutineScope,
    ): FeedCreatorBirthdayReminderInfo?

    suspend fun sendBirthdayGift(
        targetUid: String,
        selectedGift: SelectedGift,
        origin: SendGiftRequestOrigin,
    ): SendBirthdayGiftResult

    /**
     * Not suspending; hands back a PagingList of received birthday gift items.
     */
    fun pagedReceivedGifts(): PagingList<ReceivedBirthdayGiftItem>
}
