/*
 * Turns an AuthRequest into a bridged Uri on the IO dispatcher. The request's uri string is sent
 * to the API for a bridge token, and the link builder then wraps that token, marked as admin or
 * not.
 */
package to.valreza.android.repo.authBridge

import app.di.factory.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import my.AuthRequest
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.FetchBridgeTokenRequest
import to.valreza.android.utils.ValrezaUrl

class AuthBridgeRepositoryImpl
@javax.inject.Inject
constructor(
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : AuthBridgeRepository {

    override suspend fun requestAuthBridgedLink(path: AuthRequest, isAdmin: Boolean) =
        withContext(ioDispatcher) {
            // A null uri throws IllegalStateException here, before any network call is made.
            val pathUri =
                path.uri()?.toString() ?: error("invalid path, path: $path")

            val token = provideApi()
                .fetchBridgeToken(FetchBridgeTokenRequest(pathUri))!!
                .token

            // A null built Uri also throws, so callers never receive null.
            provideLinkBuilder().buildAuthBridgeUri(token, isAdmin)
                ?: error("invalid authBridgedUrl, path: $path")
        }

    private fun provideApi(): ValrezaApi = ValrezaApi.create()

    private fun provideLinkBuilder(): ValrezaUrl = ValrezaUrl.getInstance()
}
