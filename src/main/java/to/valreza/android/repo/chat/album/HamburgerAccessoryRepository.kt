/*
 * Suspend fetch of the hamburger accessory response for one chat cid.
 */
package to.valreza.android.repo.chat.album

import to.valreza.android.api.model.chat.HamburgerAccessoryResponse

interface HamburgerAccessoryRepository {
    suspend fun getHamburgerAccessory(cid: String): HamburgerAccessoryResponse
}
