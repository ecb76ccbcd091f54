/*
 * Contract for listing available gifts and sending one to a user along with its request source and
 * origin.
 */
package to.valreza.android.repo.gift

import to.valreza.android.api.model.SendGiftRequestOrigin
import to.valreza.android.api.model.SendGiftRequestSource
import to.valreza.android.model.Gift
import to.valreza.android.model.SelectedGift

interface GiftRepositoryV2 {
    /**
     * isBirthdayGift may be omitted; it defaults to null.
     */
    suspend fun getGiftList(isBirthdayGift: Boolean? = null): List<Gift>

    suspend fun sendGift(
        targetUid: String,
        selectedGift: SelectedGift,
        source: SendGiftRequestSource?,
        origin: SendGiftRequestOrigin,
    )
}
