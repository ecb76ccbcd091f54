/*
 * Central app-wide repository that owns the signed-in session state and hands itself to every
 * feature repository it creates. A single instance is built under a lock by getOrCreate, which
 * publishes it, runs setUpRepositories and then replays callbacks queued by whenInitialized. At
 * construction the init block loads the auth user, wallet, token and FCM token from
 * AuthSharedPreferences and registers a listener that pushes later changes into the same LiveData
 * and state flows. Derived LiveData and flows are built from those sources, and the Static holder
 * copies them into plain fields for synchronous reads.
 */
package to.valreza.android.repo

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.a3_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.g0
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import to.valreza.android.ValrezaApplication
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.FetchMyProfileResponse
import to.valreza.android.data.model.account.MyCurrency
import to.valreza.android.db.ValrezaDb
import to.valreza.android.model.AppsFlyerConversionData
import to.valreza.android.model.AppsFlyerOnAppOpenData
import to.valreza.android.model.AuthUser
import to.valreza.android.model.Token
import to.valreza.android.model.Wallet
import to.valreza.android.model.WootricConfigData
import to.valreza.android.utils.AppDispatchers
import to.valreza.android.utils.AppStateUtils
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.TempFileUtils
import to.valreza.android.utils.sharedPreferences.AuthListener
import to.valreza.android.utils.sharedPreferences.AuthSharedPreferences
import to.valreza.android.utils.sharedPreferences.GlobalSharedPreferences

/**
 * The constructor is private, so instances come only from getOrCreate in the companion.
 */
class ValrezaRepository private constructor(app: ValrezaApplication) {

    val application: ValrezaApplication = app

    private var db: ValrezaDb? = null

    private val tokenFlow =
        MutableStateFlow<Token?>(null)

    val tokenFlow2 =
        tokenFlow.asStateFlow()

    private val stringFlow =
        MutableStateFlow<String?>(null)

    /**
     * Read-only view of stringFlow, which holds the FCM token loaded from preferences and updated
     * by onFcmTokenChanged.
     */
    val messageFlow =
        stringFlow.asStateFlow()

    val api: ValrezaApi =
        ValrezaApi.like()

    private val appDispatchers =
        AppDispatchers.getInstance(this)

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so each getInstance
     * call in this run receives this before preferences, the LiveData fields and the init block
     * further down have been set.
     */
    val screeningRepository =
        ScreeningRepository.getInstance(
            repo = this
        )

    val profileRepository =
        ProfileRepository.getInstance(
            repository = this
        )

    val profileImageRepository =
        ProfileImageRepository.getInstance(
            repository = this
        )

    val recommendCelebRepository =
        RecommendCelebRepository.getInstance(
            repository = this
        )

    val ablyRepository =
        AblyRepository.getInstance(
            app = app,
            scope = app.scope,
            repository = this
        )

    val messageRepository =
        MessageRepository.getInstance(
            app = app,
            repository = this
        )

    val giftRepository =
        GiftRepository.getInstance(
            repository = this
        )

    val purchaseRepository =
        PurchaseRepository.getInstance(
            repository = this
        )

    val paymentRepository =
        PaymentRepository.getInstance(
            app = app,
            repository = this
        )

    val emoticonRepository =
        EmoticonRepository.getInstance(
            repository = this
        )

    val chatRepository =
        ChatRepository.getInstance(
            app = app,
            repository = this
        )

    val intentUtils =
        IntentUtils.getInstance(
            repository = this
        )

    val appStateUtils =
        AppStateUtils.getInstance(
            application = app
        )

    val networkStatusRepository =
        NetworkStatusRepository.getOrCreate(
            context = app.applicationContext
        )

    val relationshipRepository =
        RelationshipRepository.getInstance(
            repository = this
        )

    val homeRepository =
        HomeRepository.getInstance(
            repository = this
        )

    val feedRepository =
        FeedRepository.getInstance(
            app = app,
            repository = this
        )

    val subscriptionRepository =
        SubscriptionRepository.getInstance(
            repository = this
        )

    val blockRepository =
        BlockRepository.getInstance(
            repository = this
        )

    val blockedAccountRepository =
        BlockedAccountRepository.getInstance(
            repository = this
        )

    val rankRepository =
        RankRepository.getInstance(
            repository = this
        )

    val mediaAlbumRepository =
        MediaAlbumRepository.getInstance(
            repository = this
        )

    val prohibitedWordsRepository =
        ProhibitedWordsRepository.getInstance(
            repository = this
        )

    val settingRepository =
        SettingRepository.getInstance(
            repository = this
        )

    val eventRepository =
        EventRepository.getInstance(
            repository = this
        )

    val rouletteRepository =
        RouletteRepository.getInstance(
            repository = this
        )

    val liveRepository =
        LiveRepository.getInstance(
            repository = this
        )

    private val tempFileUtils =
        TempFileUtils.getInstance(
            context = app
        )

    private val preferences =
        AuthSharedPreferences.getInstance(
            context = app
        )

    /**
     * Built on first access rather than during construction.
     */
    private val globalPrefs by
        lazy {
            GlobalSharedPreferences.getInstance(
                application = application
            )
        }

    private val authUserLiveData =
        MutableLiveData<AuthUser?>()

    private val walletLiveData =
        MutableLiveData<Wallet?>()

    /**
     * Follows the signed-in user's id as a string: each auth user maps to its id, or null when
     * signed out, then to toString, and stateIn holds the result, starting from null until the
     * first value arrives.
     */
    private val mutableErrorFlow =
        authUserLiveData.asFlow().map {
            it?.id
        }.g0().map {
            it?.toString()
        }.stateIn(
            scope = CoroutineScope(Dispatchers.a()),
            started = SharingStarted.c(),
            initialValue = null
        )

    private val uriFlow =
        MutableStateFlow<Uri?>(null)

    private val uriFlowReadOnly =
        uriFlow.asStateFlow()

    private val conversionDataFlow =
        MutableStateFlow<AppsFlyerConversionData?>(null)

    private val appsFlyerConversionFlow =
        conversionDataFlow.asStateFlow()

    private val appOpenDataFlow =
        MutableStateFlow<AppsFlyerOnAppOpenData?>(null)

    val appOpenDataFlow2 =
        appOpenDataFlow.asStateFlow()

    private val booleanLiveData =
        MutableLiveData(false)

    val booleanLive: LiveData<Boolean> =
        booleanLiveData

    /**
     * Holds null until assigned and is exposed read-only through currencyFlow.
     */
    private val currencyState =
        MutableStateFlow<MyCurrency?>(null)

    val currencyFlow =
        currencyState.asStateFlow()

    private var displayState =
        SessionData2()

    private var job =
        a3_2.c()

    companion object {

        fun getCachedState(): Static {
            return staticHolder.value
        }

        // Double-checked creation: the unlocked read returns an existing instance quickly, and the
        // second read inside the lock stops two threads that both saw null from each building a
        // repository. The instance is stored before setUpRepositories runs, so code reached during
        // setup can already call requireInstance, and the queued callbacks run last, still under
        // the lock, once setup has finished.
        fun getOrCreate(
            application: ValrezaApplication
        ): ValrezaRepository {

            return this.instance ?: synchronized(
                lock = this
            ) {

                val me =
                    this.instance

                if (me != null) {
                    // Because synchronized is inline, this returns from getOrCreate itself.
                    return me
                }

                ValrezaRepository(
                    app = application
                ).also {

                    this.instance =
                        it

                    it.setUpRepositories()

                    pendingCallbacks.forEach { callback ->
                        callback.invoke()
                    }
                }
            }
        }

        // Throws IllegalArgumentException if getOrCreate has not yet run.
        fun requireInstance(): ValrezaRepository {

            return instance
                ?: throw IllegalArgumentException("ValrezaRepository is not initialized")
        }

        // Runs the callback at once on the calling thread when the repository exists, otherwise
        // queues it for getOrCreate. The check is repeated under the same lock that getOrCreate
        // holds while it publishes the instance and replays the queue, so a callback can never be
        // queued after that replay and be left unrun.
        fun whenInitialized(callback: () -> Unit) {

            if (instance != null) {

                callback()

            } else {

                synchronized(
                    lock = this
                ) {

                    if (instance != null) {

                        callback()
                    } else {

                        pendingCallbacks.add(
                            element = callback
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs the fetch in the Dispatchers.c() context, passes the returned user to updateMe and then
     * returns the whole response. An exception from fetchMyProfile propagates before updateMe is
     * called.
     */
    suspend fun getMyProfile(): FetchMyProfileResponse {

        return withContext(Dispatchers.c()) {

            val response =
                api.fetchMyProfile()

            updateMe(
                user = response.user
            )

            return@withContext response
        }
    }

    /**
     * Runs after the properties above and before those below. LiveData.value may only be set on
     * the main thread, so getOrCreate has to be called there, and the listener callbacks below
     * assign value the same way.
     */
    init {

        authUserLiveData.value =
            preferences.getAuthUser()

        walletLiveData.value =
            preferences.getWallet()

        // Prefer the primary stored token, falling back to the other stored one.
        val token =
            preferences.getToken()

        // If neither token is stored, tokenFlow stays null and requireToken throws until
        // onTokenChanged supplies one.
        tokenFlow.value =
            token ?: preferences.getFallbackToken()

        stringFlow.value =
            preferences.getFcmToken()

        // Keep the live data and flows in sync with later preference changes.
        preferences.setListener(
            object : AuthListener {

                override fun onAuthUserChanged(user: AuthUser?) {
                    authUserLiveData.value =
                        user
                }

                override fun onFcmTokenChanged(fcmToken: String?) {
                    stringFlow.value =
                        fcmToken
                }

                // A null token clears the session token, and requireToken throws after that.
                override fun onTokenChanged(token: Token.Refreshable?) {
                    tokenFlow.value =
                        token
                }

                override fun onWalletChanged(wallet: Wallet?) {
                    walletLiveData.value =
                        wallet
                }
            }
        )
    }

    /**
     * Declared as LiveData of non-null AuthUser and built by ignoreNull over the nullable source;
     * wootricDataFlow is built from it.
     */
    private val authUserLive: LiveData<AuthUser> =
        ValrezaTransformations.ignoreNull(
            liveData = authUserLiveData
        )

    /**
     * False both when no user was stored and after sign-out, because init always assigns a value,
     * null included.
     */
    val userLoggedIn: LiveData<Boolean> =
        authUserLiveData.map {
            it != null
        }

    /**
     * The lambda reads isCeleb without a null check, which compiles because ignoreNull yields a
     * non-null element type here.
     */
    val isCeleb: LiveData<Boolean> =
        ValrezaTransformations.ignoreNull(
            liveData = authUserLiveData
        ).map {
            it.isCeleb
        }

    private val walletLive =
        ValrezaTransformations.ignoreNull(
            liveData = walletLiveData
        )

    /**
     * Declared after the init block, so when Static registers its observers the LiveData already
     * hold the values loaded from preferences, and observeForever delivers those current values
     * straight away.
     */
    private val staticState =
        Static()

    /**
     * Cold flow: nothing runs until it is collected. After that, each auth user emission rebuilds
     * the Wootric config and passes it to handleWootricConfig before it is emitted downstream.
     */
    private val wootricDataFlow: Flow<WootricConfigData> =
        authUserLive.asFlow().map {
            buildWootricConfigData()
        }.onEach {

            handleWootricConfig(
                data =
                    it
            )
        }

    /**
     * Reads the current token without suspending and throws IllegalStateException when none is
     * held.
     */
    fun requireToken(): Token {
        return tokenFlow2.value ?: throw IllegalStateException("not logged in")
    }

    /**
     * Copies the latest wallet, auth user and flag values into plain fields for callers that
     * cannot observe LiveData. The private setters leave the observers as the only writers.
     */
    inner class Static {

        var authUser: AuthUser? = null
            private set

        var wallet: Wallet? = null
            private set

        var flag: Boolean? = null
            private set

        var unreadFlag: Boolean? = null
            private set

        init {

            // observeForever ties these observers to no lifecycle, so the fields keep updating for
            // as long as the repository exists. Like the init block, this needs the main thread.
            walletLiveData.observeForever {
                wallet =
                    it
            }

            authUserLiveData.observeForever {
                authUser =
                    it
            }

            getFlagLiveData().observeForever {
                flag =
                    it
            }
        }
    }

}
