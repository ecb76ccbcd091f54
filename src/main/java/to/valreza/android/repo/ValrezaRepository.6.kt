/*
 * Keeps the signed-in user's state in step with the backend by fetching profile, locale, wallet,
 * currency and survey data through ValrezaApi and pushing the results into flows, LiveData and
 * AuthSharedPreferences. syncMe and syncUserLocale both pass their profile responses to updateMe,
 * which needs authUserLiveData to already hold a user because uid, email and signUpStatus are
 * copied from it. Fire-and-forget syncs start on a fresh IO scope and handle their own errors,
 * while syncWallet and getWootricConfigData suspend and return their results to the caller.
 */
package to.valreza.android.repo

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import currency.CurrencyMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import to.valreza.android.ValrezaApplication
import to.valreza.android.R
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.UpdateProfileRequest
import to.valreza.android.data.model.account.MyCurrency
import to.valreza.android.data.repoImpl.CurrencyRepositoryImpl
import to.valreza.android.db.ValrezaDb
import to.valreza.android.model.AppsFlyerOnAppOpenData
import to.valreza.android.model.AuthUser
import to.valreza.android.model.BetaStageConfig
import to.valreza.android.model.MyProfile
import to.valreza.android.model.Token
import to.valreza.android.model.Wallet
import to.valreza.android.model.WootricConfigData
import to.valreza.android.model.WootricConfigProperties
import to.valreza.android.ui.model.channel.Channel
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.Log
import to.valreza.android.utils.RepositoryUtils
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.logResult
import to.valreza.android.utils.sharedPreferences.AuthSharedPreferences

class ValrezaRepository(
    val app: ValrezaApplication,
    val api: ValrezaApi,
    val repositoryUtils: RepositoryUtils,

    val screeningRepository: ScreeningRepository,
    val profileImageRepository: ProfileImageRepository,
    val recommendCelebRepository: RecommendCelebRepository,
    val ablyRepository: AblyRepository,
    val messageRepository: MessageRepository,
    val giftRepository: GiftRepository,
    val emoticonRepository: EmoticonRepository,
    val chatRepository: ChatRepository,
    val blockRepository: BlockRepository,
    val mediaAlbumRepository: MediaAlbumRepository,
    val eventRepository: EventRepository
) {

    /**
     * Built once from the application context; updateMe writes to it only when the rebuilt user
     * differs from the current one.
     */
    val preferences = AuthSharedPreferences(app)

    var lastConnectTime: Instant? = null

    var valrezaDb: ValrezaDb? = null

    val tokenFlow = MutableStateFlow<Token>(Token.Empty)

    val sessionId = MutableStateFlow("")

    /**
     * Read-only view of sessionId, so writes must go through sessionId itself.
     */
    val sessionIdState: StateFlow<String> = sessionId.asStateFlow()

    val authUserLiveData = MutableLiveData<AuthUser?>()

    /**
     * Exposed only as a read-only StateFlow, so it starts and stays at null through this type.
     */
    val appOpenDataFlow: StateFlow<AppsFlyerOnAppOpenData?> = MutableStateFlow(null)


    val booleanLiveData = MutableLiveData(false)

    /**
     * Read-only view of booleanLiveData, which starts at false.
     */
    val booleanLive: LiveData<Boolean> = booleanLiveData

    /**
     * Stays null until a syncMyCurrency call succeeds, and a failed sync leaves the previous value
     * in place.
     */
    val myCurrencyFlow = MutableStateFlow<MyCurrency?>(null)

    var job: Job? = null

    lateinit var syncJob: Job

    val statusLive: LiveData<Boolean> = MutableLiveData(false)

    val walletLive: LiveData<Wallet> = MutableLiveData()

    /**
     * Cold flow, so each collector triggers its own getWootricConfigData call and two API
     * requests, and a failure reaches that collector as an exception.
     */
    val wootricConfigDataFlow: Flow<WootricConfigData> = flow {
        emit(getWootricConfigData())
    }

    /**
     * Returns null when no user is loaded; otherwise inserts the username into the usernameFormat
     * string resource.
     */
    val formattedUsername: String?
        get() {
            val username = authUserLiveData.value?.username ?: return null
            return app.getString(R.string.usernameFormat, username)
        }

    val betaStageConfig: BetaStageConfig?
        get() = globalSharedPreferences.betaStageConfig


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
                myCurrencyFlow.value = CurrencyRepositoryImpl(Dispatchers.IO, CurrencyMapper()).getMyCurrency()
            }.logResult("ValrezaRepo")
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
            LocaleUtil.getLanguageCode(),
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
        val locale = LocaleUtil.get().code
        Log.i("ValrezaRepo", "syncUserLocale, locale: $locale")
        if (user.locale == locale) return

        createScope(Dispatchers.IO).valrezaLaunchWithStart {
            try {
                val response = api.updateProfile(UpdateProfileRequest(locale = locale))
                // API errors are only logged, while any other exception is also sent to Sentry.
                updateMe(response.user)
            } catch (e: ValrezaApiErrorException) {
                Log.e("ValrezaRepo", "syncUserLocale failed, api", e)
            } catch (e: Exception) {
                Log.e("ValrezaRepo", "syncUserLocale failed", e)
                ValrezaSentry.captureException(e)
            }
        }
    }

    /**
     * Returns whatever saveWallet yields; any exception is logged at debug level and turned into
     * null.
     */
    suspend fun syncWallet(): Wallet? = withContext(Dispatchers.IO) {
        try {
            val response = api.getMyWallet()

            saveWallet(response.wallet)
        } catch (e: Exception) {
            Log.d("ValrezaRepo", "error on syncWallet, err.message is ${e.message}")
            null
        }
    }

    /**
     * Throws IllegalStateException when logged out; otherwise it looks up rows by the current uid
     * and cid and maps each emission with toChannel.
     */
    fun getChannel(cid: String): LiveData<Channel> {
        if (authUserLiveData.value == null) {
            throw IllegalStateException("not logged in")
        }
        val dao = db.channelDao()
        val uid = authUserLiveData.value?.uid
        return dao.getChannel(uid!!, cid).map { it.toChannel() }
    }

    /**
     * Builds the intent with the application context and starts it from that same context.
     */
    fun launchIntent() {
        val utils = IntentUtils.instance
        val applicationContext: Context = app.applicationContext
        val intent: Intent = utils.buildIntent(applicationContext)
        app.applicationContext.startActivity(intent)
    }

    /**
     * Merges the server profile with the uid, email and signUpStatus kept from the current user,
     * and throws NullPointerException when none is loaded. It writes only to preferences and does
     * not assign authUserLiveData here.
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
            preferences.save(authUser = newUser)
        }
        Log.d("ValrezaRepo", "updateMe, isSame: $isSame")
    }

    companion object {
        /**
         * Shared by every instance and exposed as a read-only List over a mutable list.
         */
        val callbacks: List<() -> Unit> = mutableListOf()
    }

}
