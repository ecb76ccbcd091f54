/*
 * Suspends until the auth flow emits its first user, giving up after the timeout.
 *
 * Central app-wide repository that owns the signed-in session state and hands itself to every
 * feature repository it creates. A single instance is built under a lock by getOrCreate, which
 * publishes it, runs setUpRepositories and then replays callbacks queued by whenInitialized. At
 * construction the init block loads the auth user, wallet, token and FCM token from
 * AuthSharedPreferences and registers a listener that pushes later changes into the same LiveData
 * and state flows. Derived LiveData and flows are built from those sources, and the Static holder
 * copies them into plain fields for synchronous reads.
 *
 * It also wraps the account-level server calls: sign-up, log-in by email, phone number or social
 * provider, log-out, email and phone verification, password recovery, profile, locale, wallet and
 * currency syncs, the periodic setConnected report, and the attribution (AppsFlyer) data that
 * becomes deep-link intents and UTM values. Suspending calls switch to Dispatchers.IO. Small flags
 * are kept as JSON in the per-user database's key-value table; that database is opened for the
 * signed-in uid whenever the token's uid changes, and methods that need it throw until then.
 */
package to.valreza.android.repo

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.paging.PagedList
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.messaging.FirebaseMessaging
import io.sentry.Sentry
import io.sentry.protocol.User
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.threeten.bp.Instant
import retrofit2.Response
import to.valreza.android.R
import to.valreza.android.ValrezaApplication
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.CheckEmailVerificationCodeRequest
import to.valreza.android.api.model.EmailLoginRequest
import to.valreza.android.api.model.EmailSignUpRequest
import to.valreza.android.api.model.FacebookLoginRequest
import to.valreza.android.api.model.FetchMyProfileResponse
import to.valreza.android.api.model.FindPasswordByEmailRequest
import to.valreza.android.api.model.GoogleLoginRequest
import to.valreza.android.api.model.InsertMessageTokenRequest
import to.valreza.android.api.model.LogoutRequest
import to.valreza.android.api.model.PhoneNumbLoginRequest
import to.valreza.android.api.model.RequestResetPasswordTokenRequest
import to.valreza.android.api.model.RequestResetPasswordTokenResponse
import to.valreza.android.api.model.RequestVerificationCodeRequest
import to.valreza.android.api.model.RequestVerificationCodeResponse
import to.valreza.android.api.model.ResetPasswordRequest
import to.valreza.android.api.model.SendEmailVerificationCodeRequest
import to.valreza.android.api.model.SetCertifiedAbroadRequest
import to.valreza.android.api.model.SetConnectRequest
import to.valreza.android.api.model.SocialAuthLoginRequest
import to.valreza.android.api.model.UpdateProfileRequest
import to.valreza.android.api.model.ValidateSignUpDataRequest
import to.valreza.android.api.model.ValrezaApiError
import to.valreza.android.api.model.VerifyVerificationCodeRequest
import to.valreza.android.api.model.VerifyVerificationCodeResponse
import to.valreza.android.auth.accountStatus.AccountStatusActivity
import to.valreza.android.data.model.account.AccountBlockStateDetailed
import to.valreza.android.data.model.account.MyCurrency
import to.valreza.android.db.ValrezaDb
import to.valreza.android.model.AppsFlyerConversionData
import to.valreza.android.model.AppsFlyerOnAppOpenData
import to.valreza.android.model.AuthUser
import to.valreza.android.model.BetaStageConfig
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.CheckEmailVerificationCodeRequestResult
import to.valreza.android.model.EmailVerificationFailureData
import to.valreza.android.model.EmailVerificationFailureType
import to.valreza.android.model.KeyValue
import to.valreza.android.model.MyProfile
import to.valreza.android.model.Profile
import to.valreza.android.model.OauthProvider
import to.valreza.android.model.SendEmailVerificationCodeRequestResult
import to.valreza.android.model.SetConnectedResult
import to.valreza.android.model.SignUpDataFormGender
import to.valreza.android.model.SocialAuthResult
import to.valreza.android.model.Token
import to.valreza.android.model.Wallet
import to.valreza.android.model.WootricConfigData
import to.valreza.android.model.WootricConfigProperties
import to.valreza.android.ui.chatroom.MediaAlbumDataSource
import to.valreza.android.ui.model.channel.Channel
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.InvalidIntentUriException
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.Log
import to.valreza.android.utils.TempFileUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.await
import to.valreza.android.utils.createScope
import to.valreza.android.utils.isNotificationEnabled
import to.valreza.android.utils.logResult
import to.valreza.android.utils.sharedPreferences.AuthListener
import to.valreza.android.utils.sharedPreferences.AuthSharedPreferences
import to.valreza.android.utils.sharedPreferences.GlobalSharedPreferences
import to.valreza.android.utils.valrezaLaunchWithStart

/**
 * timeout is in milliseconds, 15000 by default; a null result can only mean the timeout expired,
 * so it becomes an IllegalStateException.
 */
suspend fun Flow<AuthUser>.onReady(timeout: Long = 15000L): AuthUser =
    withTimeoutOrNull(timeout) { first() } ?: throw IllegalStateException("onAuthReady timeout")

/**
 * The constructor is private, so instances come only from getOrCreate in the companion.
 */
class ValrezaRepository private constructor(val app: ValrezaApplication) {

    val application: ValrezaApplication = app

    /**
     * Null means there is no logged-in session. requireDb (and db) turn this into an
     * IllegalStateException, while isAfterHidingTime treats it as if no time were stored. It is
     * opened for each uid the token flow brings (TokenFlowCollector).
     */
    var valrezaDb: ValrezaDb? = null

    /**
     * The database of the logged-in session; throws while nobody is logged in.
     */
    val db: ValrezaDb
        get() = requireDb()

    /**
     * Only this class writes the token; callers observe it through tokenFlow, and AuthInterceptor
     * reads the current value.
     */
    internal val mutableTokenFlow =
        MutableStateFlow<Token?>(null)

    val tokenFlow: StateFlow<Token?> =
        mutableTokenFlow.asStateFlow()

    private val stringFlow =
        MutableStateFlow<String?>(null)

    /**
     * Read-only view of stringFlow, which holds the FCM token loaded from preferences and updated
     * by onFcmTokenChanged.
     */
    val messageFlow =
        stringFlow.asStateFlow()

    val api: ValrezaApi =
        ValrezaApi.getInstance()

    /**
     * Created by setUpRepositories, after the instance has been published, so each getOrCreate
     * call there receives a repository whose own properties are all set.
     */
    lateinit var screeningRepository: ScreeningRepository
        private set

    lateinit var profileRepository: ProfileRepository
        private set

    /** Whether this app version must be updated (below the server's minimum version). */
    suspend fun checkUpdateRequired(): Boolean = AppUpdateRepository.getInstance().isUpdateRequired()

    /** The shared upload repository (media uploads for profile and withdraw screens). */
    val uploadRepository: UploadRepository
        get() = UploadRepository.getInstance()

    lateinit var profileImageRepository: ProfileImageRepository
        private set

    lateinit var recommendCelebRepository: RecommendCelebRepository
        private set

    lateinit var ablyRepository: AblyRepository
        private set

    lateinit var messageRepository: MessageRepository
        private set

    lateinit var giftRepository: GiftRepository
        private set

    lateinit var purchaseRepository: PurchaseRepository
        private set

    lateinit var paymentRepository: PaymentRepository
        private set

    lateinit var emoticonRepository: EmoticonRepository
        private set

    lateinit var chatRepository: ChatRepository
        private set

    lateinit var intentUtils: IntentUtils
        private set

    lateinit var networkStatusRepository: NetworkStatusRepository
        private set

    lateinit var relationshipRepository: RelationshipRepository
        private set

    lateinit var homeRepository: HomeRepository
        private set

    lateinit var feedRepository: FeedRepository
        private set

    lateinit var subscriptionRepository: SubscriptionRepository
        private set

    lateinit var blockRepository: BlockRepository
        private set

    lateinit var blockedAccountRepository: BlockedAccountRepository
        private set

    lateinit var rankRepository: RankRepository
        private set

    lateinit var mediaAlbumRepository: MediaAlbumRepository
        private set

    lateinit var prohibitedWordsRepository: ProhibitedWordsRepository
        private set

    lateinit var settingRepository: SettingRepository
        private set

    lateinit var eventRepository: EventRepository
        private set

    lateinit var rouletteRepository: RouletteRepository
        private set

    lateinit var liveRepository: LiveRepository
        private set

    private val tempFileUtils =
        TempFileUtils.initialize(
            app = app
        )

    private val preferences =
        AuthSharedPreferences.getInstance(
            app = app
        )

    /**
     * Built on first access rather than during construction.
     */
    private val globalPrefs by
        lazy {
            GlobalSharedPreferences.getInstance(
                app = application
            )
        }

    /**
     * Reads the lazy holder on every access rather than caching it.
     */
    val globalSharedPreferences: GlobalSharedPreferences
        get() = globalPrefs

    val authUserLiveData =
        MutableLiveData<AuthUser?>()

    val walletLiveData =
        MutableLiveData<Wallet?>()

    /**
     * Follows the signed-in user's id as a string: each auth user maps to its uid, or null when
     * signed out, and stateIn holds the result, starting from null until the first value arrives.
     */
    val uidFlow: StateFlow<String?> =
        authUserLiveData.asFlow().map {
            it?.uid
        }.distinctUntilChanged().stateIn(
            scope = CoroutineScope(Dispatchers.Default),
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    private val uriFlow =
        MutableStateFlow<Uri?>(null)

    val deepLinkUriFlow: StateFlow<Uri?> =
        uriFlow.asStateFlow()

    /**
     * Holds the latest conversion data, replaced wholesale by setConversionData.
     */
    private val conversionDataFlow =
        MutableStateFlow<AppsFlyerConversionData?>(null)

    val appsFlyerConversionFlow =
        conversionDataFlow.asStateFlow()

    /**
     * Holds null until AppsFlyer data comes in, and setAppOpenData is the only writer.
     */
    private val appOpenDataFlow =
        MutableStateFlow<AppsFlyerOnAppOpenData?>(null)

    val appOpenFlow: StateFlow<AppsFlyerOnAppOpenData?> =
        appOpenDataFlow.asStateFlow()

    /**
     * Holds the latest capture-whitelist flag, written with postValue so callers need not be on
     * the main thread.
     */
    private val booleanLiveData =
        MutableLiveData(false)

    val booleanLive: LiveData<Boolean> =
        booleanLiveData

    /**
     * Stays null until a syncMyCurrency call succeeds, and a failed sync leaves the previous value
     * in place. Exposed read-only through currencyFlow.
     */
    private val currencyState =
        MutableStateFlow<MyCurrency?>(null)

    val currencyFlow =
        currencyState.asStateFlow()

    /**
     * Session display data that reset replaces with a fresh default instance instead of mutating.
     */
    private var displayState =
        SessionData()

    val stateStore: SessionData
        get() = displayState

    /**
     * Parent of every scope built by createScope; resetUserScope swaps it on logout.
     */
    var job: Job =
        SupervisorJob()
        private set

    /**
     * The setConnected loop started for the signed-in uid, cancelled when the uid changes.
     */
    var backgroundJob: Job? = null

    /**
     * Stays null until the first fully successful setConnected, and is overwritten on each later
     * success.
     */
    var lastConnectTime: Instant? = null

    /**
     * Cleared to null by reset; set each time wootricConfigFlow emits.
     */
    private var wootricConfig: WootricConfigData? = null

    /*
     * The forms the live call screen reads the session through: the wallet, the signed-in uid,
     * the access token as a string flow (empty while signed out), a profile lookup that gives null
     * instead of throwing, and a flag that turns true once the signed-in user changes after the
     * first value.
     */
    fun getWalletLiveData(): LiveData<Wallet?> = walletLiveData

    fun getLocalUserId(): String? = currentUid

    fun getToken(): StateFlow<String> = accessTokenFlow

    private val accessTokenFlow: StateFlow<String> by lazy {
        tokenFlow
            .map { it?.accessToken.orEmpty() }
            .stateIn(application.scope, SharingStarted.Eagerly, tokenFlow.value?.accessToken.orEmpty())
    }

    suspend fun getProfileOrNull(uid: String): Profile? =
        runCatching { profileRepository.getProfileSuspend(uid) }.getOrNull()

    val profileUpdatedFlow: StateFlow<Boolean> by lazy {
        authUserLiveData.asFlow().drop(1).map { true }
            .stateIn(createScope(), SharingStarted.Eagerly, false)
    }

    companion object {

        const val TAG = "ValrezaRepo"

        /**
         * This list lives in the companion, so one list serves the whole process.
         */
        private val pendingCallbacks: MutableList<() -> Unit> = arrayListOf()

        /**
         * Volatile makes a write to instance visible to other threads at once.
         */
        @Volatile
        private var instance: ValrezaRepository? = null

        @Volatile
        private var initialized = false

        /**
         * Resolved on first access from the instance's staticHolder. checkNotNull throws
         * IllegalStateException if this is read before instance is set.
         */
        private val static: Static by lazy {
            checkNotNull(instance).staticHolder
        }

        fun getCachedState(): Static {
            return static
        }

        /** The cached state, as the purchased-items screen reads it. */
        fun state(): Static = getCachedState()

        // Double-checked creation: the unlocked read returns an existing instance quickly, and the
        // second read inside the lock stops two threads that both saw null from each building a
        // repository. The instance is stored before setUpRepositories runs, so code reached during
        // setup can already call getInstance, and the queued callbacks run last, still under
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

                    initialized = true

                    pendingCallbacks.forEach { callback ->
                        callback.invoke()
                    }
                }
            }
        }

        // Throws IllegalArgumentException if getOrCreate has not yet run.
        fun getInstance(): ValrezaRepository {

            return instance
                ?: throw IllegalArgumentException("ValrezaRepository is not initialized")
        }

        /**
         * The same instance as getInstance, under the name the live call screen uses.
         */
        fun requireInstance(): ValrezaRepository = getInstance()

        // Runs the callback at once on the calling thread when the repository is set up, otherwise
        // queues it for getOrCreate. The check is repeated under the same lock that getOrCreate
        // holds while it publishes the instance and replays the queue, so a callback can never be
        // queued after that replay and be left unrun.
        fun whenInitialized(callback: () -> Unit) {

            if (initialized) {

                callback()

            } else {

                synchronized(
                    lock = this
                ) {

                    if (initialized) {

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
     * Builds the feature repositories and utilities, each handed this instance, and then starts
     * the long-lived work of afterInit. getOrCreate runs it once, right after publishing the
     * instance, so repositories that look the instance up while being built find it.
     */
    private fun setUpRepositories() {
        screeningRepository = ScreeningRepository.initialize(this)
        profileRepository = ProfileRepository.getOrCreate(this)
        profileImageRepository = ProfileImageRepository.getOrCreate(this)
        recommendCelebRepository = RecommendCelebRepository.getOrCreate(this)
        ablyRepository = AblyRepository.getOrCreate(app, app.scope, this)
        messageRepository = MessageRepository.getOrCreate(app, this)
        giftRepository = GiftRepository.getOrCreateInstance(this)
        purchaseRepository = PurchaseRepository.getOrCreate(this)
        paymentRepository = PaymentRepository.initialize(app, this)
        emoticonRepository = EmoticonRepository.getOrCreate(this)
        chatRepository = ChatRepository.getOrCreate(app, this)
        intentUtils = IntentUtils.getOrCreateInstance(this)
        CidUtils.getOrCreateInstance(this)
        networkStatusRepository = NetworkStatusRepository.getOrCreate(app.applicationContext)
        relationshipRepository = RelationshipRepository.getOrCreateInstance(this)
        homeRepository = HomeRepository.getOrCreate(this)
        feedRepository = FeedRepository.getOrCreate(app, this)
        subscriptionRepository = SubscriptionRepository.getOrCreate(this)
        blockRepository = BlockRepository.getOrCreate(this)
        blockedAccountRepository = BlockedAccountRepository.getOrCreate(this)
        rankRepository = RankRepository.initialize(this)
        mediaAlbumRepository = MediaAlbumRepository.getOrCreate(this)
        prohibitedWordsRepository = ProhibitedWordsRepository.getOrCreate(this)
        settingRepository = SettingRepository.getOrCreate(this)
        eventRepository = EventRepository.getOrCreate(this)
        rouletteRepository = RouletteRepository.getOrCreate(this)
        liveRepository = LiveRepository.getOrCreate(this)
        afterInit()
    }

    /**
     * Runs the fetch on Dispatchers.IO, passes the returned user to updateMe and then returns the
     * whole response. An exception from fetchMyProfile propagates before updateMe is called.
     */
    suspend fun getMyProfile(): FetchMyProfileResponse {

        return withContext(Dispatchers.IO) {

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
            preferences.getUser()

        walletLiveData.value =
            preferences.getWallet()

        // Prefer the refreshable token, falling back to the legacy one.
        val token =
            preferences.getRefreshableToken()

        // If neither token is stored, tokenFlow stays null and requireToken throws until
        // onRefreshableTokenChanged supplies one.
        mutableTokenFlow.value =
            token ?: preferences.getLegacyToken()

        stringFlow.value =
            preferences.getFcmToken()

        // Keep the live data and flows in sync with later preference changes.
        preferences.registerListener(
            object : AuthListener {

                override fun onUserChanged(user: AuthUser?) {
                    authUserLiveData.value =
                        user
                }

                override fun onFcmTokenChanged(fcmToken: String?) {
                    stringFlow.value =
                        fcmToken
                }

                // A null token clears the session token, and requireToken throws after that.
                override fun onRefreshableTokenChanged(token: Token.Refreshable?) {
                    mutableTokenFlow.value =
                        token
                }

                override fun onWalletChanged(wallet: Wallet?) {
                    walletLiveData.value =
                        wallet
                }
            }
        )
    }

    /** The signed-in user now, or null before sign-in. */
    val authUser: AuthUser?
        get() = authUserLiveData.value

    /**
     * Declared as LiveData of non-null AuthUser and built by ignoreNull over the nullable source;
     * wootricConfigFlow is built from it.
     */
    val authUserLive: LiveData<AuthUser> =
        ValrezaTransformations.ignoreNull(
            src = authUserLiveData
        ).map {
            it!!
        }

    /**
     * False both when no user was stored and after sign-out, because init always assigns a value,
     * null included.
     */
    val userLoggedIn: LiveData<Boolean> =
        authUserLiveData.map {
            it != null
        }

    val isCeleb: LiveData<Boolean> =
        authUserLive.map {
            it.isCeleb
        }

    /**
     * Whether the signed-in user is a creator right now; null before the user is known.
     */
    fun isCreator(): Boolean? = isCeleb.value

    /**
     * Only creators can start a live cast, so this follows isCeleb.
     */
    val isLiveCastEnabledLive: LiveData<Boolean>
        get() = isCeleb

    val walletLive: LiveData<Wallet> =
        ValrezaTransformations.ignoreNull(
            src = walletLiveData
        ).map {
            it!!
        }

    /**
     * Whether the signed-in user is a creator, the flag the static holder mirrors.
     */
    fun getFlagLiveData(): LiveData<Boolean> = isCeleb

    /**
     * Whether the one-click Korean age verification is offered. No response or setting in the
     * tree carries this flag, so it is unknown (null), which callers count as not enabled.
     */
    fun isAgeVerificationKrOneClickEnabled(): Boolean? = null

    /**
     * Declared after the init block, so when Static registers its observers the LiveData already
     * hold the values loaded from preferences, and observeForever delivers those current values
     * straight away.
     */
    val staticHolder =
        Static()

    /**
     * Cold flow: nothing runs until it is collected. After that, each auth user emission rebuilds
     * the Wootric config and stores it in wootricConfig before it is emitted downstream.
     */
    val wootricConfigFlow: Flow<WootricConfigData> =
        authUserLive.asFlow().map {
            getWootricConfigData()
        }.onEach {
            wootricConfig =
                it
        }

    /**
     * Read from the current token on every access, and null whenever the token is null.
     */
    val currentUid: String?
        get() = tokenFlow.value?.uid

    val betaStageConfig: BetaStageConfig?
        get() = globalSharedPreferences.getBetaStageConfig()

    /**
     * Returns null when no user is loaded; otherwise inserts the username into the usernameFormat
     * string resource.
     */
    val formattedUsername: String?
        get() {
            val username = authUserLiveData.value?.username ?: return null
            return app.getString(R.string.usernameFormat, username)
        }

    /**
     * Reads the current token without suspending and throws IllegalStateException when none is
     * held.
     */
    fun requireToken(): Token {
        return tokenFlow.value ?: throw IllegalStateException("not logged in")
    }

    /** Returns the database of the logged-in session. */
    fun requireDb(): ValrezaDb {
        return valrezaDb ?: throw IllegalStateException("not logged in")
    }

    /**
     * Copies the latest wallet, auth user and flag values into plain fields for callers that
     * cannot observe LiveData. The internal setters are written only by the observer callbacks.
     */
    inner class Static {

        var authUser: AuthUser? = null
            internal set

        var wallet: Wallet? = null
            internal set

        var flag: Boolean? = null
            internal set

        var unreadFlag: Boolean? = null
            internal set

        /** The cached flag; null until it is first observed. */
        fun isEnabled(): Boolean? = flag

        init {

            // observeForever ties these observers to no lifecycle, so the fields keep updating for
            // as long as the repository exists. Like the init block, this needs the main thread.
            walletLiveData.observeForever(Observer(WalletUpdateCallback(this)))

            authUserLiveData.observeForever(Observer(AuthUserCallback(this)))

            getFlagLiveData().observeForever(Observer(CelebStatusCallback(this)))
        }
    }

    /**
     * Wires the long-lived work, once, from setUpRepositories: auth user changes feed the Sentry
     * user, analytics and event tracking, token uid changes feed TokenFlowCollector, and the
     * initial sync and temp-file cleanup are launched. Each call adds another permanent observer
     * and collector.
     */
    private fun afterInit() {
        // observeForever has no lifecycle owner, so this observer is never removed automatically;
        // null users are skipped.
        authUserLiveData.observeForever {
            Log.debug(TAG, "authUser observed, authUser: $it")
            if (it != null) {
                it.setSentryUser()
                InAppEventTracker.setAnalyticsUserId(it)
            }
        }

        application.scope.valrezaLaunchWithStart {
            // Keying on uid means a token refresh for the same user does not re-trigger. The
            // StateFlow starts at null, so the collector may first receive null.
            val tokenFlowOnUidChanged = tokenFlow
                .distinctUntilChanged(TokenUidComparator)
                .stateIn(this, SharingStarted.Eagerly, null)
            tokenFlowOnUidChanged.collect(TokenFlowCollector(this@ValrezaRepository))
        }

        // A separate IO scope keeps the initial sync off the main thread.
        createScope(Dispatchers.IO).valrezaLaunchWithStart {
            syncMyCurrency()
            syncWallet()
        }

        application.scope.valrezaLaunchWithStart {
            // Runs in the application scope: temp files are cleared first, then old copied files.
            tempFileUtils.clearTempFiles()
            tempFileUtils.clearOldCopiedFiles()
        }
    }

    /**
     * Runs on the IO dispatcher. It returns the response's user, and exceptions from the API reach
     * the caller.
     */
    suspend fun resetPassword(token: String, password: String): AuthUser =
        withContext(Dispatchers.IO) {
            return@withContext api.resetPassword(ResetPasswordRequest(token, password)).user
        }

    /**
     * Passes the provider's id to the API and returns the URL from the response, which may be null.
     * Errors reach the caller.
     */
    suspend fun getOauthUrl(oauthProvider: OauthProvider): String? =
        withContext(Dispatchers.IO) {
            return@withContext api.fetchOauthUrl(oauthProvider.id).url
        }

    /**
     * The field is swapped before the old job is cancelled, so code that reads job after this call
     * gets the new job. Cancelling the old job cancels its children with the given reason.
     */
    fun resetUserScope() {
        Log.debug(TAG, "reset userScope")
        val oldJob = job
        job = SupervisorJob()
        oldJob.cancel(CancellationException("user logout"))
    }

    fun saveAuth(
        token: Token.Refreshable? = null,
        user: AuthUser? = null,
        wallet: Wallet? = null,
    ) {
        // The write to preferences finishes before the upload starts, because the save is synchronous
        // and comes first.
        preferences.save(token, user, wallet)
        // A new IO scope is created on each call, and this method returns without waiting for the
        // upload.
        createScope(Dispatchers.IO).valrezaLaunchWithStart {
            uploadFCMToken()
        }
    }

    suspend fun sendEmailVerificationCode(sendVerifyCodeRequest: SendEmailVerificationCodeRequest): SendEmailVerificationCodeRequestResult =
        withContext(Dispatchers.IO) {
            try {
                // A response without a nonce becomes an UNKNOWN_ERROR failure instead of a success.
                val nonce = api.sendEmailVerifyCode(sendVerifyCodeRequest).nonce
                return@withContext if (nonce != null) {
                    SendEmailVerificationCodeRequestResult.Success(nonce)
                } else {
                    SendEmailVerificationCodeRequestResult.Failure(
                        EmailVerificationFailureData(
                            type = EmailVerificationFailureType.UNKNOWN_ERROR,
                        )
                    )
                }
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "sendEmailVerifyCode failed, api", e)
                // With no apiError, "UnexpectedError" is passed to the mapper, and the message is
                // null.
                val apiErrorName = e.apiError?.name ?: "UnexpectedError"
                val reason = toEmailVerificationFailureType(apiErrorName)
                return@withContext SendEmailVerificationCodeRequestResult.Failure(
                    EmailVerificationFailureData(
                        type = reason,
                        message = e.apiError?.desc,
                    )
                )
            } catch (e: Exception) {
                // This branch handles only exceptions that are not ValrezaApiErrorException, since
                // those are caught above. Only these are also reported to Sentry.
                Log.errorWithThrowable(TAG, "sendEmailVerifyCode failed", e)
                ValrezaSentry.capture(e)
                return@withContext SendEmailVerificationCodeRequestResult.Failure(
                    EmailVerificationFailureData(
                        type = EmailVerificationFailureType.UNKNOWN_ERROR,
                    )
                )
            }
        }

    suspend fun saveBetaStageConfig(config: BetaStageConfig) {
        globalSharedPreferences.setBetaStageConfigSync(config)
    }

    fun setCaptureWhitelisted(value: Boolean) {
        booleanLiveData.postValue(value)
    }

    /**
     * Returns the server's success flag. syncMe runs only when isForSwitchUserType is not true and
     * the call succeeded. For example, (null, success) and (false, success) sync, while (true,
     * success) does not.
     */
    suspend fun setCertifiedAbroad(isForSwitchUserType: Boolean?, fromCelebUid: String?): Boolean {
        val response = withContext(Dispatchers.IO) {
            api.setCertifiedAbroad(
                SetCertifiedAbroadRequest(
                    forSwitchUserType = isForSwitchUserType,
                    fromUid = fromCelebUid
                )
            )
        }
        if (isForSwitchUserType != true && response.success) {
            syncMe()
        }
        return response.success
    }

    /**
     * Reports the device's notification state to the server, then hands the response to the
     * screening, capture-whitelist, user and email-flag updaters and records the connect time.
     * Each failure is mapped to a SetConnectedResult. TokenFlowCollector runs it periodically.
     */
    suspend fun setConnected(): SetConnectedResult {
        // Declared without a value, so every catch branch below must assign it before the final
        // log line reads it.
        var result: SetConnectedResult
        try {
            val response = api.setConnected(SetConnectRequest(
                devicePushOn = isNotificationEnabled(app.applicationContext),
                includesUserData = true
            ))
            screeningRepository.setScreeningInfo(response.screeningList, response.isAuthentic)
            // A missing flag counts as not whitelisted.
            setCaptureWhitelisted(response.isCaptureWhitelisted ?: false)
            response.user?.let {
                updateMe(it)
            }
            // The server says whether verification is still required; the stored flag says verified.
            response.emailVerificationRequired?.let {
                setCheckEmailVerified(!it)
            }
            response.emailNotiOnRequired?.let {
                setCheckEmailNotiVisibility(it)
            }
            // Reached only if every update above finished without throwing. A partial failure
            // leaves the previous time in place.
            lastConnectTime = Instant.now()
            result = SetConnectedResult.Succeeded
        } catch (e: ValrezaApiErrorException) {
            Log.errorWithThrowable(TAG, "setConnected failed, api", e)
            // InvalidRefreshToken must stay before its parent Unauthorized, because when takes the
            // first match. Swapped, the logout branch would never run.
            when (e.apiError) {
                is ValrezaApiError.Unauthorized.InvalidRefreshToken -> {
                    logOutAsync(app.scope)
                    result = SetConnectedResult.Unauthorized
                }
                is ValrezaApiError.Unauthorized -> {
                    result = SetConnectedResult.Unauthorized
                    // The block-state lookup is best effort. If it fails, result stays
                    // Unauthorized, and only non-API exceptions go to Sentry.
                    try {
                        val state = blockedAccountRepository.getAccountBlockState()
                        // The isResumed check keeps a second account-status screen from being
                        // launched over one already showing.
                        if (state is AccountBlockStateDetailed.Blocked && !AccountStatusActivity.isResumed()) {
                            val intent = intentUtils.getAccountStatusIntent(
                                app.applicationContext,
                                state
                            )
                            app.applicationContext.startActivity(intent)
                        }
                    } catch (e: Exception) {
                        Log.errorWithThrowable(TAG, "getAccountBlockState failed", e)
                        if (e !is ValrezaApiErrorException) {
                           ValrezaSentry.capture(e)
                        }
                    }
                }
                else -> {
                    result = SetConnectedResult.FailedWithApiError
                }
            }
        } catch (e: Exception) {
            // Any other exception, such as a network failure, is logged, reported to Sentry and
            // returned as Failed.
            Log.errorWithThrowable(TAG, "setConnected failed", e)
            ValrezaSentry.capture(e)
            result = SetConnectedResult.Failed
        }
        Log.info(TAG, "setConnectedJob, setConnected, result: $result")
        return result
    }

    fun setUri(uri: Uri?) {
        uriFlow.value = uri
    }

    /**
     * 이메일 인증 코드 확인. API 오류는 오류 이름에 따른 실패 유형으로 반환
     */
    suspend fun checkEmailVerifyCode(request: CheckEmailVerificationCodeRequest): CheckEmailVerificationCodeRequestResult {
        // The ValrezaApiErrorException catch must stay above the generic one, or API errors would
        // lose their specific failure type. When apiError is null, the name becomes
        // "UnexpectedError" before mapping. Only non-API exceptions go to Sentry and map to
        // UNKNOWN_ERROR.
        return withContext(Dispatchers.IO) {
            try {
                api.checkEmailVerifyCode(request)
                CheckEmailVerificationCodeRequestResult.Success
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "checkEmailVerifyCode failed, api", e)
                val name = e.apiError?.name ?: "UnexpectedError"
                CheckEmailVerificationCodeRequestResult.Failure(
                    EmailVerificationFailureData(toEmailVerificationFailureType(name), e.apiError?.desc)
                )
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "checkEmailVerifyCode failed", e)
                ValrezaSentry.capture(e)
                CheckEmailVerificationCodeRequestResult.Failure(
                    EmailVerificationFailureData(EmailVerificationFailureType.UNKNOWN_ERROR)
                )
            }
        }
    }

    /** 이메일 인증 안내창 노출 가능 여부 저장 */
    suspend fun setCheckEmailNotiVisibility(result: Boolean) {
        // The Boolean is stored as JSON text under a fixed key. replaceKeyValue overwrites any
        // earlier value, and this runs in the caller's context.
        val data = JsonUtils.toJsonAny(result)
        db.keyValueDao().replaceKeyValue(KeyValue("Auth.checkEmailNoti.visibility", data))
    }

    /** 본인 인증이 되어있는지 확인 */
    suspend fun checkIdentified(): Boolean {
        return withContext(Dispatchers.IO) {
            // Exceptions from fetchIdentified are not caught here and reach the caller.
            val data = api.fetchIdentified()
            data.isIdentified
        }
    }

    /** 이메일 인증 여부 저장 */
    suspend fun setCheckEmailVerified(result: Boolean) {
        val data = JsonUtils.toJsonAny(result)
        db.keyValueDao().replaceKeyValue(KeyValue("KeyValue.checkEmailVerified", data))
        needsEmailVerifyLiveData.postValue(!result)
    }

    /**
     * True while the last stored email-verification answer says the signed-in user's email is not
     * verified; unset until setCheckEmailVerified first stores one.
     */
    private val needsEmailVerifyLiveData = MutableLiveData<Boolean>()
    val needsEmailVerifyLive: LiveData<Boolean> = needsEmailVerifyLiveData

    // The dialog info the open DM room last worked out; null until one is set.
    val chatDialogInfoFlow = MutableLiveData<to.valreza.android.model.ChatDialogInfo?>(null)

    fun setConversionData(data: AppsFlyerConversionData?) {
        conversionDataFlow.value = data
    }

    suspend fun clearDb() {
        withContext(Dispatchers.IO) {
            // Room's clearAllTables refuses the main thread, hence the IO dispatcher.
            db.clearAllTables()
        }
    }

    // 스크린샷 경고창 관련 boolean 값 저장
    suspend fun setIsDisplayedNoScreenshotWarning(value: Boolean) {
        return withContext(Dispatchers.IO) {
            val data = JsonUtils.toJsonAny(value)
            db.keyValueDao().replaceKeyValue(KeyValue("Notice.isDisplayedNoScreenshotWarning", data))
        }
    }

    /**
     * Sends the form to the server with the device id, the gender's id and status "completed",
     * then calls syncMe. If the API call throws, the refresh is skipped and the exception reaches
     * the caller.
     */
    suspend fun completeSignUp(
        name: String,
        gender: SignUpDataFormGender,
        emailNotiOn: Boolean
    ): Unit = withContext(Dispatchers.IO) {
        val deviceId = AnalyticsTracker.instance.getTrackingId().orEmpty()
        api.completeSignUp(
            deviceId, UpdateProfileRequest(
                name = name,
                gender = gender.id,
                signUpStatus = "completed",
                emailNotiOn = emailNotiOn
            )
        )
        syncMe()
    }

    /**
     * Stores the flag in the key-value table under a fixed name, serialized with Moshi's boxed
     * Boolean adapter, so true is saved as the text "true".
     */
    suspend fun setIsFollowSettingBySnackbarVisited(value: Boolean): Unit =
        withContext(Dispatchers.IO) {
            db.keyValueDao()
                .replaceKeyValue(
                    KeyValue(
                        "Setting.isFollowSettingBySnackbarVisited",
                        JsonUtils.moshi.adapter(Boolean::class.javaObjectType).toJson(value)
                    )
                )
        }

    suspend fun deleteAccount(): Unit = withContext(Dispatchers.IO) {
        api.deleteAccount()
    }

    /**
     * Passing null clears the value, and StateFlow collectors see a change only when the new value
     * differs from the current one.
     */
    fun setAppOpenData(data: AppsFlyerOnAppOpenData?) {
        appOpenDataFlow.value = data
    }

    suspend fun emailVerifyDecline() = withContext(Dispatchers.IO) {
        api.emailVerifyDecline()
    }

    suspend fun fetchSignUpOption() = withContext(Dispatchers.IO) {
        api.fetchSignUpOption()
    }

    /**
     * Copies uid, username and a map of userType, locale and name onto a Sentry User and sets two
     * tags, so later Sentry events carry this user. A null locale is reported as "unknown".
     */
    private fun AuthUser.setSentryUser() {
        val map = mapOf(
            "userType" to userType,
            "locale" to (locale ?: "unknown"),
            "name" to name
        )
        val sentryUser = User()
        sentryUser.id = uid
        sentryUser.username = username
        sentryUser.data = map
        Sentry.setUser(sentryUser)

        Sentry.setTag("user_type", userType)
        Sentry.setTag("user_name", name)
    }

    suspend fun findPasswordByEmail(email: String) = withContext(Dispatchers.IO) {
        api.findPasswordByEmail(FindPasswordByEmailRequest(email))
    }

    /**
     * Switches to the main thread to assign the wallet to walletLiveData and save it through
     * preferences, then returns the same wallet.
     */
    private suspend fun setWallet(wallet: Wallet) = withContext(Dispatchers.Main) {
        walletLiveData.value = wallet
        preferences.save(wallet = wallet)
        Log.debug(TAG, "set wallet, wallet: $wallet")
        wallet
    }

    /**
     * Registers with the device id, then stores the returned token, user and wallet through
     * saveAuth before returning the user, so callers only get a user whose auth is already
     * stored.
     */
    suspend fun signUpByEmail(emailSignUpRequest: EmailSignUpRequest) =
        withContext(Dispatchers.IO) {
            val deviceId = AnalyticsTracker.instance.getTrackingId().orEmpty()
            val response = api.signUpByEmail(deviceId, emailSignUpRequest)
            saveAuth(
                response.token,
                response.user,
                response.userData.wallet
            )
            response.user
        }

    /**
     * Exceptions from fetchMyProfile reach the caller, and updateMe throws if no user is loaded
     * yet.
     */
    suspend fun syncMe() {
        val response = api.fetchMyProfile()

        updateMe(response.user)
    }

    /**
     * Builds a new CurrencyRepositoryImpl on every call; runCatching catches any failure and
     * logResult logs it under the "ValrezaRepo" tag.
     */
    fun syncMyCurrency() {
        createScope(Dispatchers.IO).valrezaLaunchWithStart {
            runCatching {
                currencyState.value = CurrencyRepoInitializer().getMyCurrency()
            }.logResult(TAG)
        }
    }

    /**
     * Both requests start concurrently inside withContext, so the total wait is roughly the slower
     * of the two. If either fails, the scope cancels the other request and the exception reaches
     * the caller. The heart count comes from the profile's wallet, not from syncWallet.
     */
    suspend fun getWootricConfigData(): WootricConfigData = withContext(Dispatchers.IO) {
        val myProfileResponseDeferred = async { api.fetchMyProfile() }
        val checkSubscribedBeforeResponseDeferred = async { api.checkSubscribedBefore() }
        val myProfileResponse = myProfileResponseDeferred.await()
        val checkSubscribedBeforeResponse = checkSubscribedBeforeResponseDeferred.await()

        val user = myProfileResponse.user
        val accountInfo = myProfileResponse.accountInfo
        val wallet = myProfileResponse.wallet
        val subscribed = checkSubscribedBeforeResponse.isSubscribed
        WootricConfigData(
            user.email,
            LocaleUtil.defaultLocaleInfo.languageCode,
            user.createdAt,
            WootricConfigProperties(
                user.uid,
                user.isCeleb,
                user.username,
                user.country,
                user.sexualLevel,
                accountInfo.signUpType,
                subscribed,
                wallet.hearts
            )
        )
    }

    /**
     * Returns without a request when no user is loaded or when the stored locale already equals
     * LocaleUtil's current code.
     */
    fun syncUserLocale() {
        val user = authUserLiveData.value ?: return
        val locale = LocaleUtil.defaultLocaleInfo.code
        Log.info(TAG, "syncUserLocale, locale: $locale")
        if (user.locale == locale) return

        createScope(Dispatchers.IO).valrezaLaunchWithStart {
            try {
                val response = api.updateProfile(UpdateProfileRequest(locale = locale))
                // API errors are only logged, while any other exception is also sent to Sentry.
                updateMe(response.user)
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "syncUserLocale failed, api", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "syncUserLocale failed", e)
                ValrezaSentry.capture(e)
            }
        }
    }

    /**
     * Returns whatever setWallet yields; any exception is logged at debug level and turned into
     * null.
     */
    suspend fun syncWallet(): Wallet? = withContext(Dispatchers.IO) {
        try {
            val response = api.getMyWallet()

            setWallet(response.wallet)
        } catch (e: Exception) {
            Log.debug(TAG, "error on syncWallet, err.message is ${e.message}")
            null
        }
    }

    /**
     * Throws IllegalStateException when logged out; otherwise it observes the row of the current
     * uid and cid and maps each emission with Channel.from, null while no row is stored.
     */
    fun getChannel(cid: String): LiveData<Channel?> {
        if (authUserLiveData.value == null) {
            throw IllegalStateException("not logged in")
        }
        val dao = db.channelDao()
        val uid = authUserLiveData.value?.uid
        return dao.observeChannel(uid!!, cid).map { it?.let { entity -> Channel.from(entity) } }
    }

    /**
     * Merges the server profile with the uid, email and signUpStatus kept from the current user,
     * and throws NullPointerException when none is loaded. It writes only to preferences, whose
     * listener then updates authUserLiveData.
     */
    fun updateMe(user: MyProfile) {
        val oldUser = authUserLiveData.value
        val newUser = AuthUser(
            authUserLiveData.value!!.uid,
            user.userType,
            user.username,
            user.name,
            user.displayName,
            user.profileUrl,
            user.description,
            user.isDefaultProfile,
            user.locale,
            authUserLiveData.value!!.email,
            authUserLiveData.value!!.signUpStatus,
            user.agencyCode,
            user.country,
            user.utmMedium,
            user.kycVerified,
            user.sensualContentsAllowed
        )
        val isSame = oldUser == newUser
        if (!isSame) {
            preferences.save(user = newUser)
        }
        Log.debug(TAG, "updateMe, isSame: $isSame")
    }

    /**
     * Stores the attribution values on the user's profile and takes the profile the server sends
     * back.
     */
    private suspend fun updateUtmParams(
        utmSource: String?,
        utmMedium: String?,
        utmContent: String?,
        utmCampaign: String?
    ) {
        val response = api.updateProfile(
            UpdateProfileRequest(
                utmSource = utmSource,
                utmMedium = utmMedium,
                utmContent = utmContent,
                utmCampaign = utmCampaign
            )
        )
        updateMe(response.user)
    }

    suspend fun handleConversionData(
        myUid: String,
        cvData: AppsFlyerConversionData?
    ): Intent? {
        // Null conversion data returns null before any logging, deep-link parsing or UTM update.
        if (cvData == null) return null

        val afDp = cvData.afDp
        val mediaSource = cvData.mediaSource
        val campaign = cvData.campaign
        val referrerCustomerId = cvData.referrerCustomerId
        val sub1 = cvData.sub1
        val sub2 = cvData.sub2
        val sub3 = cvData.sub3
        val sub4 = cvData.sub4
        Log.info(
            "ValrezaRepo:handleCvData",
            "input data, myUid: $myUid, afDp: $afDp, mediaSource: $mediaSource, campaign: $campaign, referrerCustomerId: $referrerCustomerId, sub1: $sub1, sub2: $sub2, sub3: $sub3, sub4: $sub4"
        )
        var utmSource: String? = null
        var utmMedium: String? = null
        var utmContent: String? = null
        // utmCampaign comes from sub4 whichever branch below sets the other three values.
        var utmCampaign: String? = sub4 // sub4 is utmCampaign

        var isUtmParamsSet = false
        // Invite attribution has top priority: the referrer id becomes the medium, and setting the
        // flag blocks both the sub fields and the deep-link extras.
        if (mediaSource == "af_app_invites") {
            utmSource = "app_download_link"
            utmMedium = referrerCustomerId
            isUtmParamsSet = true
        }
        if (!isUtmParamsSet) {
            val wideLinkSub = listOf(sub1, sub2, sub3)
            // One non-null value among sub1 to sub3 is enough, and the others stay as given; for
            // example, sub1 "x" with a null sub2 gives utmSource "x" and utmMedium null.
            if (wideLinkSub.any { it != null }) {
                utmSource = sub1
                utmMedium = sub2
                utmContent = sub3
                // For these two sources, the medium is passed to fetchUser and replaced by the
                // returned user's uid; if the call throws, the error is logged and the raw sub2
                // value is kept.
                if (utmSource == "chat_link" || utmSource == "wall_link") {
                    try {
                        utmMedium?.let {
                            utmMedium = withContext(Dispatchers.IO) {
                                api.fetchUser(it).user
                            }.uid
                        }
                    } catch (e: Exception) {
                        Log.errorWithThrowable(TAG, "invalid utm params, utmMedium $utmMedium", e)
                    }
                }
                isUtmParamsSet = true
            }
        }
        var intent: Intent? = null
        // The deep link is parsed even when UTM values are already set; in that case only its
        // Intent is used.
        afDp?.also {
            try {

                val (deepLinkIntent, extraData) = intentUtils.handleIntentUri(application.applicationContext, Uri.parse(it))
                intent = deepLinkIntent
                if (extraData != null) {
                    Log.info(
                        "ValrezaRepo:handleCvData",
                        "extraArgument, utmSource: $utmSource, utmMedium: $utmMedium"
                    )
                    // Extras fill source and medium only when neither earlier branch has set them.
                    if (!isUtmParamsSet) {
                        utmSource = extraData["utmSource"]
                        utmMedium = extraData["utmMedium"]
                        isUtmParamsSet = true
                    }
                }
            } catch (e: InvalidIntentUriException) {
                Log.warn("ValrezaRepo:handleCvData", "invalid deepLink(conversionData), ${e.message}")
                // An invalid deep link leaves intent null, but UTM values found earlier are still
                // saved below.
                return@also
            }
        }

        // The write is skipped only when all four values are null.
        if (listOf(utmSource, utmMedium, utmContent, utmCampaign).any { it != null }) {
            withContext(Dispatchers.IO) {
                updateUtmParams(utmSource, utmMedium, utmContent, utmCampaign)
            }
            Log.verbose(
                TAG,
                "update auth utm params, utmSource: $utmSource, utmMedium: $utmMedium, utmContent: $utmContent, utmCampaign: $utmCampaign"
            )
        }
        return intent
    }

    suspend fun syncAuth() {
        syncMe()
    }

    /** return true on error */
    private suspend fun getCheckEmailVerifiedResult(): Boolean {
        // A cached answer under "KeyValue.checkEmailVerified" wins. The server is asked only when
        // no row is stored or its JSON does not parse to a Boolean.
        JsonUtils.fromJson2(
            requireDb().keyValueDao().findKeyValue("KeyValue.checkEmailVerified")?.valueJson,
            Boolean::class.javaObjectType
        )?.let { return it }

        try {
            val result = api.checkEmailVerified()
            // Passes the server's answer to setCheckEmailVerified before returning it.
            setCheckEmailVerified(result)
            return result
        } catch (e: CancellationException) {
            // Cancellation is logged and propagated; every other failure is logged and falls
            // through to the true below.
            Log.warnWithThrowable(TAG, "checkEmailVerified cancelled", e)
            throw e
        } catch (e: ValrezaApiErrorException) {
            Log.errorWithThrowable(TAG, "checkEmailVerified failed, api", e)
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "checkEmailVerified failed", e)
        }
        // Reached only after a failure. isEmailVerificationRequired negates this value, so a
        // failed check means verification is reported as not required.
        return true
    }

    /**
     * Returns true when the time stored under "hideUntilKey" has passed or no time is stored
     */
    suspend fun isAfterHidingTime(hideUntilKey: String? = null): Boolean = withContext(Dispatchers.IO) {
        // Example: a stored instant one hour in the past gives true, and one an hour in the future
        // gives false. A null key, a null db, a missing row or JSON that does not parse all give
        // true.
        JsonUtils.fromJson2(
            hideUntilKey?.let { valrezaDb?.keyValueDao()?.findKeyValue(it) }?.valueJson,
            Instant::class.java
        )?.let {
            Instant.now().isAfter(it)
        } ?: true
    }

    /**
     * check if the email verification is required.
     * only for users signed up with email; when hideUntilKey is given, the time stored under it must have passed
     * return true, the email is not verified
     * return false, otherwise
     */
    suspend fun isEmailVerificationRequired(hideUntilKey: String?): Boolean = withContext(Dispatchers.IO) {
        // The token value is read once, so a token change during the suspended work below does not
        // affect this call.
        val authUser = tokenFlow.value

        // A null token, or a token not signed up with email, means no verification is needed.
        if (authUser?.isSignedUpWithEmail() != true) {
            return@withContext false
        }

        // This is the same test as isAfterHidingTime, but it goes through requireDb, so a missing
        // database throws here instead of counting as passed.
        val switchKey = if (hideUntilKey != null) {
            JsonUtils.fromJson2(
                requireDb().keyValueDao().findKeyValue(hideUntilKey)?.valueJson,
                Instant::class.java
            )?.let {
                Instant.now().isAfter(it)
            } ?: true
        } else {
            true
        }

        // While the hiding time has not passed, the method answers false without asking the
        // server.
        if (!switchKey) {
            return@withContext false
        }

        // Worked case: an email user with no hide key and a cached false gives
        // getCheckEmailVerifiedResult false, so this returns true and verification is required.
        return@withContext !getCheckEmailVerifiedResult()  // email not verified.
    }

    /**
     * Builds a new refreshable token that keeps uid, oauthAccountId and provider from the current
     * one and swaps only the two token strings. With no current token, the exception is logged and
     * captured, and nothing is saved.
     */
    fun updateToken(accessToken: String, refreshToken: String) {
        try {
            val token = tokenFlow.value ?: throw IllegalStateException("invalid token")
            val newToken = Token.Refreshable(
                uid = token.uid,
                accessToken = accessToken,
                refreshToken = refreshToken,
                oauthAccountId = token.oauthAccountId,
                provider = token.provider)
            preferences.save(token = newToken)
            // The preferences' listener hands the token on only later, on the main thread, while
            // AuthInterceptor reads it at once: a request waiting for the renewal uses this one.
            mutableTokenFlow.value = newToken
        } catch (e: Exception) {
            Log.errorWithThrowable(TAG, "updateToken failed", e)
            ValrezaSentry.capture(e)
        }
    }

    // FCM 토큰 서버에 업로드
    private suspend fun uploadFCMToken() {
        try {
            var loggedIn = false
            // The logged-in check reads authUserLiveData on the main dispatcher. The rest of the
            // method runs on the caller's context.
            withContext(Dispatchers.Main) {
                // 로그인과 동시에 업로드 처리를 해야하는지 매번 체크
                loggedIn = authUserLiveData.value != null
            }
            if (!loggedIn) return

            val fcmToken = FirebaseMessaging.getInstance().token.await()

            val savedFcmToken = preferences.getFcmToken()
            Log.verbose(TAG, "fcmToken: $fcmToken")
            Log.verbose(TAG, "saved fcmToken: $savedFcmToken")
            // Nothing is sent when no token came back or it equals the saved one, so repeated
            // calls after a successful upload make no server request.
            if (fcmToken == null || fcmToken == savedFcmToken) return

            // 서버 업로드
            api.insertMessageToken(
                InsertMessageTokenRequest(
                    token = fcmToken,
                    kind = "fcm",
                    version = "6.10.1",
                    build = "2017340707"
                )
            )
            // The token is saved only after the server call returns, so a failed upload keeps the
            // old value and the next call tries again.
            preferences.save(fcmToken = fcmToken)
        } catch (e: Exception) {
            // Errors are logged by message only and never reach the caller.
            Log.error(TAG, "uploadFCMToken err: $e")
        }
    }

    /**
     * True while a wallet is held, false once it is cleared.
     */
    private val hasWalletLive: LiveData<Boolean?> =
        walletLiveData.map {
            it != null
        }

    fun getHasWalletLive(): LiveData<Boolean?> = hasWalletLive

    suspend fun validateSignUpData(email: String?, phoneNumberToken: String?) {
        // Runs on the IO dispatcher, and server errors propagate to the caller.
        return withContext(Dispatchers.IO) {
            api.validateSignUpData(ValidateSignUpDataRequest(email, phoneNumberToken))
        }
    }

    suspend fun verifyVerificationCode(
        phoneNumb: String,
        regionCode: String,
        verificationCode: String
    ): VerifyVerificationCodeResponse {
        // Unlike validateSignUpData, this call runs on the caller's dispatcher, and its errors
        // also propagate.
        return api.verifyVerificationCode(
            VerifyVerificationCodeRequest(phoneNumb, regionCode, verificationCode)
        )
    }

    private fun toEmailVerificationFailureType(errorName: String): EmailVerificationFailureType {
        // Matching is exact and case-sensitive, and any name not listed maps to UNKNOWN_ERROR.
        return when (errorName) {
            "BlockedEmailAddress" -> EmailVerificationFailureType.BLOCKED_EMAIL
            "InvalidEmailFormatError" -> EmailVerificationFailureType.INVALID_FORMAT
            "DNSLookupFailedError" -> EmailVerificationFailureType.DNS_LOOKUP_FAILED
            "NotVerifiedError" -> EmailVerificationFailureType.INVALID_VERIFICATION
            "EmailAlreadyInUse" -> EmailVerificationFailureType.ALREADY_EXIST
            "InvalidVerifyEmailRequestError" -> EmailVerificationFailureType.INVALID_REQUEST
            "AlreadyExistGoogleUserError" -> EmailVerificationFailureType.ALREADY_EXIST_GOOGLE
            else -> EmailVerificationFailureType.UNKNOWN_ERROR // Default case
        }
    }

    fun refreshSession() {
        // Delegates entirely to resetPreferences.
        resetPreferences()
    }

    /**
     * The finally block clears auth and user state whether api.logout returns or throws, so the
     * device is logged out locally even offline. A thrown exception still reaches the caller after
     * the clearing.
     */
    suspend fun logOutSuspend(): Response<Unit>? =
        withContext(Dispatchers.IO) {
            try {
                // uidFlow.value is read while building the request, before the finally block runs,
                // so the server receives the uid being logged out.
                api.logout(
                    LogoutRequest(
                        uid = uidFlow.value
                    )
                )
            } finally {
                resetPreferences()
                reset() // even if disconnection has failed
            }
        }

    /**
     * shouldAlwaysLoadBeginning is used only when selectedItemId is null. When an id is given, a
     * new listing is built positioned at that media id with watermarks from settingRepository, and
     * noticeIncluded is passed on as shouldRespectBlur.
     */
    fun getImageChatMediaItemPagedSlider(
        cid: String,
        fromUid: String,
        selectedItemId: String?,
        shouldAlwaysLoadBeginning: Boolean = false,
        noticeIncluded: Boolean = true
    ): LiveData<PagedList<ChatMediaListItem>> = when (selectedItemId) {
        null -> mediaAlbumRepository.getMediaAlbumListing(
            cid,
            fromUid,
            8,
            shouldAlwaysLoadBeginning,
            noticeIncluded
        ).list
        else -> MediaAlbumDataSource.buildListing(
            api = api,
            db = requireDb(),
            cid = cid,
            caid = fromUid,
            curIndexMediaId = selectedItemId,
            watermarkBuilder = { settingRepository.getWatermarks(it) },
            shouldRespectBlur = noticeIncluded
        ).list
    }

    /**
     * Google sign-out runs only if logOutSuspend returns normally. If it throws, that step is
     * skipped, although its finally block has already cleared local state.
     */
    fun logOutAsync(defaultScope: CoroutineScope) {
        defaultScope.valrezaLaunchWithStart {
            withContext(Dispatchers.IO) { logOutSuspend() }
            signOutGoogle()
        }
    }

    /**
     * Logs out of Facebook first, then signs out of Google. The method returns before the Google
     * sign-out finishes, and the completion is only logged.
     */
    fun signOutGoogle() {
        LoginManager.getInstance().logOut()
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(application.applicationContext.getString(R.string.GOOGLE_WEB_APP_CLIENT_ID))
            .requestEmail()
            .build()
        val mGoogleSignInClient = GoogleSignIn.getClient(application.applicationContext, gso)
        mGoogleSignInClient.signOut().addOnCompleteListener {
            Log.debug(TAG, "google signOut completed, successful: ${it.isSuccessful}")
        }
    }

    /**
     * If the api call throws, saveAuth is never reached and no session is stored. On success
     * the session is saved before the user is returned.
     */
    suspend fun logInByEmail(email: String, password: String): AuthUser =
        withContext(Dispatchers.IO) {
            val deviceId = AnalyticsTracker.instance.getTrackingId().orEmpty()
            val emailLoginResponse =
                api.loginByEmail(deviceId, EmailLoginRequest(email, password))
            saveAuth(
                token = emailLoginResponse.token,
                user = emailLoginResponse.user,
                wallet = emailLoginResponse.userData.wallet
            )
            emailLoginResponse.user
        }

    /**
     * Blocks the calling thread on the Retrofit call. Local data is cleared only after execute
     * returns, so an IOException skips the clearing and the Google sign-out. An HTTP error status
     * does not throw, so clearing still happens in that case.
     */
    @Throws(IOException::class)
    fun logOutSync() {
        api.logoutSync(LogoutRequest(uid = uidFlow.value)).execute()
        resetPreferences()
        signOutGoogle()
        reset()
    }

    /**
     * Unlike email login, the social logins return the token and isSignUp too, read from the same
     * response that was just saved.
     */
    suspend fun loginByFacebook(facebookLoginRequest: FacebookLoginRequest): SocialAuthResult =
        withContext(Dispatchers.IO) {
            val deviceId = AnalyticsTracker.instance.getTrackingId().orEmpty()
            val loginResponse = api.loginByFacebook(deviceId, facebookLoginRequest)
            saveAuth(
                token = loginResponse.token,
                user = loginResponse.user,
                wallet = loginResponse.userData.wallet
            )
            SocialAuthResult(
                token = loginResponse.token,
                user = loginResponse.user,
                wallet = loginResponse.userData.wallet,
                isSignUp = loginResponse.isSignUp
            )
        }

    suspend fun loginByGoogle(
        googleLoginRequest: GoogleLoginRequest
    ): SocialAuthResult = withContext(Dispatchers.IO) {
        val deviceId = AnalyticsTracker.instance.getTrackingId().orEmpty()
        val loginResponse = api.loginByGoogle(deviceId, googleLoginRequest)
        saveAuth(
            token = loginResponse.token,
            user = loginResponse.user,
            wallet = loginResponse.userData.wallet
        )
        SocialAuthResult(
            token = loginResponse.token,
            user = loginResponse.user,
            wallet = loginResponse.userData.wallet,
            isSignUp = loginResponse.isSignUp
        )
    }

    suspend fun loginByPhoneNumb(
        phoneNumb: String,
        regionCode: String,
        password: String,
    ): AuthUser = withContext(Dispatchers.IO) {
        // The analytics device id is sent alongside the credentials on every login call. An API
        // failure throws out of here, so saveAuth is not reached.
        val response = api.loginByPhoneNumb(AnalyticsTracker.instance.getTrackingId().orEmpty(),
            PhoneNumbLoginRequest(phoneNumb, regionCode, password))
        // Runs before the user is returned, so a caller only receives the user after the token,
        // user and wallet have been passed on.
        saveAuth(response.token, response.user, response.userData.wallet)
        response.user
    }

    suspend fun loginBySocialAuth(oauthProvider: OauthProvider, loginRequest: SocialAuthLoginRequest):
        SocialAuthResult = withContext(Dispatchers.IO) {
        val response = api.loginBySocialAuth(AnalyticsTracker.instance.getTrackingId().orEmpty(),
            oauthProvider.id, loginRequest)
        saveAuth(response.token, response.user, response.userData.wallet)
        // Returns the same values given to saveAuth plus isSignUp, which lets the caller tell a
        // newly created account from an existing one.
        SocialAuthResult(response.token, response.user, response.userData.wallet, response.isSignUp)
    }

    suspend fun getIsFollowSettingBySnackbarVisited(): Boolean = withContext(Dispatchers.IO) {
        // A missing key row yields a null json string.
        val json = db.keyValueDao().findKeyValue("Setting.isFollowSettingBySnackbarVisited")?.valueJson
        // Parsing into the boxed Boolean type allows a null result. With the elvis fallback, both a
        // missing row and a null parse give false.
        JsonUtils.fromJson2(json, Boolean::class.javaObjectType) ?: false
    }

    suspend fun getIsDisplayedNoScreenshotWarning(): Boolean = withContext(Dispatchers.IO) {
        val json =
            db.keyValueDao().findKeyValue("Notice.isDisplayedNoScreenshotWarning")?.valueJson
        JsonUtils.fromJson2(json, Boolean::class.javaObjectType) ?: false
    }

    // Waits for the first non-null token; fails when none arrives within the timeout.
    suspend fun onAuthReady(timeout: Long): Token =
        withTimeoutOrNull(timeout) { mutableTokenFlow.filterNotNull().first() } ?:
            throw IllegalStateException("onAuthReady timeout")

    /**
     * Calls api directly and does not switch to Dispatchers.IO, so it runs in the caller's coroutine
     * context.
     */
    suspend fun requestResetPasswordToken(token: String):
        RequestResetPasswordTokenResponse = api.requestResetPasswordToken(RequestResetPasswordTokenRequest(token))

    suspend fun requestVerificationCode(
        phoneNumb: String,
        regionCode: String,
        isSignUp: Boolean,
        toUserOnly: Boolean,
    ): RequestVerificationCodeResponse = withContext(Dispatchers.IO) {
        // The language code of LocaleUtil's app locale is sent along with the number, region and
        // flags.
        val locale = LocaleUtil.defaultLocaleInfo.languageCode
        api.requestVerificationCode(RequestVerificationCodeRequest(phoneNumb, regionCode, isSignUp,
            toUserOnly, locale))
    }

    /**
     * Clears per-session caches and state in the sub-repositories and in this class. Preferences and
     * the token flow are left untouched, so resetPreferences is a separate step.
     */
    fun reset() {
        messageRepository.clearSyncTasks()
        mediaAlbumRepository.clearCaches()
        subscriptionRepository.clear()
        feedRepository.resetUnreadState()
        paymentRepository.release()
        profileRepository.reset()
        blockedAccountRepository.clearBlockState()
        displayState = SessionData()
        // Capture whitelisting is switched off along with the rest of the session state.
        setCaptureWhitelisted(false)
        wootricConfig = null
        liveRepository.reset()
        homeRepository.reset()
        rouletteRepository.clearCaches()
    }

    /**
     * Stored auth preferences are cleared first, and then resetUserScope runs.
     */
    fun resetPreferences() {
        preferences.clearAll()
        resetUserScope()
    }
}
