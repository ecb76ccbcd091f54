/*
 * The application: the one place that starts the process-wide singletons, in the order they need
 * each other: configuration and addresses, the two Retrofit APIs, analytics, the file, toast,
 * image and location and device helpers, then ValrezaRepository (on the main thread), which
 * builds the feature repositories.
 * ActivityTracker follows the resumed activity, so that pushes for the chat room on screen can be
 * dropped. scope lives as long as the process.
 */
package to.valreza.android

import analytics.AnalyticsTracker
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.facebook.FacebookSdk
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.stripe.android.PaymentConfiguration
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiConfig
import to.valreza.android.api.ValrezaNoAuthApi
import to.valreza.android.model.Cid
import to.valreza.android.repo.DeviceRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.chatroom.ChatRoomActivity
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.Log
import to.valreza.android.utils.StripeErrorMessages
import to.valreza.android.utils.TempFileUtils
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.ValrezaLocation
import to.valreza.android.utils.ValrezaUrl

open class ValrezaApplication : ValrezaApplicationBase() {

    companion object {
        const val TAG = "ValrezaApplication"

        /** The Mixpanel project token; the tree holds no real one, so this names the project. */
        const val MIXPANEL_TOKEN = "valreza-android"

        /**
         * Stripe's publishable key; the tree names no Stripe account, so this is a placeholder that
         * Stripe refuses. The card form's card widget needs one set to start.
         */
        const val STRIPE_PUBLISHABLE_KEY = "pk_valreza-android"
    }

    /**
     * Work that must outlive any screen; a failed child does not cancel the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Keeps the activity that is resumed now, without holding it alive.
     */
    object ActivityTracker : Application.ActivityLifecycleCallbacks {
        private var current: WeakReference<Activity>? = null

        /**
         * The chat room on screen, or null when the resumed activity is not a chat room.
         */
        fun getCurrentChatRoom(): Cid? = (current?.get() as? ChatRoomActivity)?.cid

        override fun onActivityResumed(activity: Activity) {
            current = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            if (current?.get() === activity) current = null
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(ActivityTracker)

        val conf = AppConfig.getOrCreate(this)
        val apiConfig = ValrezaApiConfig(ValrezaUrl.getOrInit(conf).apiBaseUrl)
        Log.info(TAG, "start, api: ${apiConfig.baseUrl}")
        ValrezaApi.getOrCreateApi(apiConfig)
        ValrezaNoAuthApi.getOrCreate(apiConfig)
        AnalyticsTracker.getInstance().initialize(this, MIXPANEL_TOKEN)
        // Reads its ids from the manifest; LoginFragment's Facebook login needs it.
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(applicationContext)

        TempFileUtils.initialize(this)
        // View holders of the lists (the wall's header among them) read it when they are made.
        DateUtils.initInstance(this)
        Toaster.initialize(applicationContext)
        ValrezaGlide.init(applicationContext)
        // The big image views (post media slider, chat album, profile images) load through Glide.
        BigImageViewer.initialize(GlideImageLoader.with(applicationContext))
        StripeErrorMessages.init(applicationContext)
        PaymentConfiguration.init(applicationContext, STRIPE_PUBLISHABLE_KEY)
        ValrezaLocation.getOrCreateInstance(applicationContext)
        DeviceRepository.getOrCreate(this)

        // Builds the feature repositories, IntentUtils and CidUtils too (setUpRepositories).
        ValrezaRepository.getOrCreate(this)
    }
}
