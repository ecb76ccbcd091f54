/*
 * The application the tests and the start command run: ValrezaApplication itself, with its two
 * APIs first pointed at the backend replacement on this machine (stubs/backend), so that nothing
 * calls the hosts the app names. getOrCreateApi keeps the first configuration it is given.
 */
package to.valreza.android

import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiConfig
import to.valreza.android.api.ValrezaNoAuthApi
import to.valreza.backend.BackendServer

class TestValrezaApplication : ValrezaApplication() {
    override fun onCreate() {
        val config = ValrezaApiConfig(BackendServer.shared().baseUrl())
        ValrezaApi.getOrCreateApi(config)
        ValrezaNoAuthApi.getOrCreate(config)
        super.onCreate()
    }
}
