/*
 * Fetches and sets the paid-post display setting through the API on the IO dispatcher, reducing
 * either response to a PaidPostConfig holding only showOnMobile.
 */
package to.valreza.android.repo.setting

import app.di.factory.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.SetPaidPostConfigRequest
import to.valreza.android.model.PaidPostConfig

class SettingRepositoryImpl @javax.inject.Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : PaidPostConfigRepository {

    private val api: ValrezaApi = ValrezaApi.getInstance()

    override suspend fun getPaidPostConfig(): PaidPostConfig {
        return withContext(ioDispatcher) {
            val response = api.getPaidPostConfig()

            PaidPostConfig(
                isPaidPostVisibleOnlyOnApp = response.showOnMobile
            )
        }
    }

    /**
     * The returned config is built from the server response rather than echoed from the request,
     * so callers see what the server sent back after the update.
     */
    override suspend fun setPaidPostConfig(request: SetPaidPostConfigRequest): PaidPostConfig {
        return withContext(ioDispatcher) {
            val response = api.setPaidPostConfig(request)

            PaidPostConfig(
                isPaidPostVisibleOnlyOnApp = response.showOnMobile
            )
        }
    }

    companion object {
        const val TAG = "SettingRepositoryImpl"
    }
}
