/*
 * Declares a suspending lookup of the enabled AI twin for a uid.
 */
package misato

import to.valreza.android.api.model.misaTo.MisaToEnabledResponse

interface MisaToApi {
    suspend fun getEnabledMisaTo(uid: String): MisaToEnabledResponse
}
