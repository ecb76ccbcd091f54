/*
 * The application the tests and the start command run: ValrezaApplication itself, with its two
 * APIs first pointed at the backend replacement on this machine (stubs/backend), so that nothing
 * calls the hosts the app names (the help centre too); Firebase gets a local test configuration. getOrCreateApi keeps the first configuration it is given.
 * Two host settings make Robolectric behave as a device would for the looper: unbinding a service
 * reports no disconnect, and Compose's infinite animations end, as under Compose's own test rule.
 * The Ably client's options, which the app builds with Ably's own hosts, are pointed at the
 * realtime stand-in on this machine (plain HTTP and JSON) by a shadow that robolectric.properties
 * registers.
 */
package to.valreza.android

import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import io.ably.lib.types.ClientOptions
import kotlinx.coroutines.CancellationException
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiConfig
import to.valreza.android.api.ValrezaNoAuthApi
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.ZendeskHelper
import to.valreza.backend.BackendServer

class TestValrezaApplication : ValrezaApplication() {
    @OptIn(InternalComposeUiApi::class)
    override fun onCreate() {
        // The tree has no Firebase configuration; the analytics calls need an initialised app (once:
        // the tests of one run share it).
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this, FirebaseOptions.Builder()
            .setApplicationId("1:0:android:0").setProjectId("valreza-test").setApiKey("test").build())
        // As Android does, unbinding a service calls no onServiceDisconnected (Robolectric's default
        // does): else each Play Billing reconnect, which unbinds the last attempt, reported a second
        // disconnect and DlBillingClient's retries doubled each round, without end.
        shadowOf(this).setUnbindServiceCallsOnServiceDisconnected(false)
        // A shown Popup (the feed's story tooltip on a creator's main screen) asks for a frame every
        // frame to follow its anchor, and each Robolectric frame moves the clock on: the main looper
        // never went idle. Infinite animations end here, as Compose's test rule ends them.
        WindowRecomposerPolicy.setFactory { view -> view.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
        val config = ValrezaApiConfig(BackendServer.shared().baseUrl())
        ValrezaApi.getOrCreateApi(config)
        ValrezaNoAuthApi.getOrCreate(config)
        ZendeskHelper.helpCenterOrigin = BackendServer.shared().baseUrl().removeSuffix("/api/")
        super.onCreate()
        // Download links (ValrezaUrl.buildDownloadUrl) are built on the API origin, not the API base URL.
        ValrezaUrl.getInstance().apiOrigin = BackendServer.shared().origin()
        // The web pages (terms, privacy, ...) too: no run opens the web host the app names.
        ValrezaUrl.getInstance().webOrigin = BackendServer.shared().origin()
        // And Vimeo's oEmbed endpoint, which a Vimeo link's preview asks.
        ValrezaUrl.getInstance().vimeoOEmbedUrl = BackendServer.shared().baseUrl() + "vimeo/oembed.json"
    }
}

/** Ends each infinite animation at its start, as Compose's test rule does. */
private object NoInfiniteAnimations : InfiniteAnimationPolicy {
    override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
        throw CancellationException("infinite animations end under the test host")
}

/** Every Ably ClientOptions made under the test host talks to the backend's realtime stand-in. */
@Implements(ClientOptions::class)
class ShadowAblyClientOptions {
    @RealObject
    private lateinit var options: ClientOptions

    @Implementation
    protected fun __constructor__() {
        Shadow.invokeConstructor(ClientOptions::class.java, options)
        options.restHost = "127.0.0.1"
        options.realtimeHost = "127.0.0.1"
        options.port = BackendServer.shared().ably.port()
        options.tls = false
        options.useBinaryProtocol = false
    }
}
