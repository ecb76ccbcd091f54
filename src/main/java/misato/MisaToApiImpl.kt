/*
 * Implements MisaToApi by forwarding each lookup to a ValrezaApi instance and returning its response
 * unchanged, with no caching or mapping.
 */
package misato

import app.di.factory.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.misaTo.MisaToEnabledResponse

class MisaToApiImpl @Inject constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : MisaToApi {
    /**
     * Obtained once when this object is constructed and reused for every request it makes.
     */
    private val api = ValrezaApi.getInstance()

    override suspend fun getEnabledMisaTo(uid: String): MisaToEnabledResponse =
        api.getEnabledMisaTo(uid)!!
}
