/*
 * A no-argument factory function that builds a currency repository on demand.
 */
package to.valreza.android.repo

import app.inject.Client
import kotlinx.coroutines.Dispatchers
import to.valreza.android.data.repoImpl.CurrencyRepositoryImpl

object CurrencyRepoInitializer: () -> CurrencyRepositoryImpl {

    override fun invoke(): CurrencyRepositoryImpl {
        // Each call builds a new instance with a new Client, and nothing is cached between calls.
        return CurrencyRepositoryImpl(Dispatchers.IO, Client())
    }

}
