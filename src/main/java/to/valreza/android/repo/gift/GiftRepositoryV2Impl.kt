/*
 * GiftRepositoryV2 over the gift endpoints: the selling list (optionally only birthday gifts) and
 * sending a selected gift to a user. Both calls run on the injected IO dispatcher. The request's
 * origin key is the chat cid for Dm, the liveId for Live, and null for any other origin.
 */
package to.valreza.android.repo.gift

import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.SendGiftRequest
import to.valreza.android.api.model.SendGiftRequestOrigin
import to.valreza.android.api.model.SendGiftRequestSource
import to.valreza.android.model.Gift
import to.valreza.android.model.SelectedGift

class GiftRepositoryV2Impl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : GiftRepositoryV2 {

    private val api = ValrezaApi.getInstance()

    override suspend fun getGiftList(isBirthdayGift: Boolean?): List<Gift> = withContext(ioDispatcher) {
        api.getGiftSellingList(isBirthdayGift).gifts.map { Gift.fromResponse(it) }
    }

    override suspend fun sendGift(
        targetUid: String,
        selectedGift: SelectedGift,
        source: SendGiftRequestSource?,
        origin: SendGiftRequestOrigin,
    ) {
        withContext(ioDispatcher) {
            val request = SendGiftRequest(
                giftKey = selectedGift.gift.id,
                amount = selectedGift.amount,
                source = source?.id,
                originType = origin.type,
                originKey = when (origin) {
                    is SendGiftRequestOrigin.Dm -> origin.cid
                    is SendGiftRequestOrigin.Live -> origin.liveId
                    else -> null
                },
            )
            api.sendGifts(targetUid, request)
        }
    }
}
