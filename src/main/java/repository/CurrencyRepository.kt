/*
 * Contract for loading the signed-in user's currency in one suspending call.
 */
package repository

import to.valreza.android.data.model.account.MyCurrency

interface CurrencyRepository {
    suspend fun getMyCurrency(): MyCurrency
}
