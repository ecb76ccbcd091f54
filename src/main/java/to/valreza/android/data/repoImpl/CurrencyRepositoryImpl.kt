/*
 * Fetches the user's currency from ValrezaApi and converts the response to MyCurrency through the
 * injected Client. The call and the mapping both run on the injected IO dispatcher.
 */
package to.valreza.android.data.repoImpl

import app.di.factory.IoDispatcher
import app.inject.Client
import repository.CurrencyRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import to.valreza.android.api.ValrezaApi
import to.valreza.android.data.model.account.MyCurrency

class CurrencyRepositoryImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val myCurrencyMapper: Client
) : CurrencyRepository{

    /**
     * Taken from the shared ValrezaApi instance, not injected like the other dependencies.
     */
    private val api = ValrezaApi.getInstance()

    override suspend fun getMyCurrency(): MyCurrency {
        // withContext suspends the caller until both steps finish and rethrows any exception
        // either one raises.
        return withContext(ioDispatcher){
            val response = api.getMyCurrency()
            myCurrencyMapper.map(response)
        }
    }

}
