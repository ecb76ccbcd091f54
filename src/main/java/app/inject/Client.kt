/*
 * Maps the api's currency response to the MyCurrency enum by its id; an id the enum does not
 * know raises IllegalArgumentException.
 */
package app.inject

import to.valreza.android.api.model.account.MyCurrencyResponse
import to.valreza.android.data.model.account.MyCurrency

class Client {
    fun map(response: MyCurrencyResponse): MyCurrency =
        requireNotNull(MyCurrency.of(response.currency)) { "unknown currency ${response.currency}" }
}
