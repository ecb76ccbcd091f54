/*
 * The application the tests and the start command run: ValrezaApplication itself, with its two
 * APIs first pointed at the backend replacement on this machine (stubs/backend), so that nothing
 * calls the hosts the app names; Firebase gets a local test configuration. getOrCreateApi keeps the first configuration it is given.
 */
package to.valreza.android

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiConfig
import to.valreza.android.api.ValrezaNoAuthApi
import to.valreza.backend.BackendServer

class TestValrezaApplication : ValrezaApplication() {
    override fun onCreate() {
        // The tree has no Firebase configuration; the analytics calls need an initialised app (once:
        // the tests of one run share it).
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this, FirebaseOptions.Builder()
            .setApplicationId("1:0:android:0").setProjectId("valreza-test").setApiKey("test").build())
        val config = ValrezaApiConfig(BackendServer.shared().baseUrl())
        ValrezaApi.getOrCreateApi(config)
        ValrezaNoAuthApi.getOrCreate(config)
        super.onCreate()
    }
}
