/*
 * Fulfils the accessory lookup by passing the cid straight to the API and returning its response
 * unchanged.
 */
package to.valreza.android.repo.chat.album

import javax.inject.Inject
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.chat.HamburgerAccessoryResponse

class HamburgerAccessoryRepositoryImpl @Inject constructor(
) : HamburgerAccessoryRepository {
    /**
     * Taken from ValrezaApi.getInstance() rather than injected, since the constructor takes no
     * parameters.
     */
    private val api = ValrezaApi.getInstance()

    override suspend fun getHamburgerAccessory(cid: String): HamburgerAccessoryResponse =
        api.getHamburgerAccessory(cid)
}
