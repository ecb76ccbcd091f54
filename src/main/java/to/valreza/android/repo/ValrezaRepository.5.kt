/*
 * Wraps the ValrezaApi calls for sign-up, account deletion, email verification and password
 * recovery, and moves each call onto Dispatchers.IO so any coroutine can call them. It shares
 * state with the app through StateFlows for the token, messages, errors, deep-link URIs and
 * AppsFlyer data. It also builds a set of feature repositories and passes itself to each of them.
 * Both sign-up paths end by storing or refreshing the user's auth data, so a successful call
 * leaves local state in step with the server.
 */
package to.valreza.android.repo

import android.net.Uri
import androidx.lifecycle.LiveData
import to.valreza.android.utils.CidUtils
import io.sentry.Sentry
import io.sentry.protocol.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import to.valreza.android.ValrezaApplication
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.EmailSignUpRequest
import to.valreza.android.api.model.FindPasswordByEmailRequest
import to.valreza.android.api.model.UpdateProfileRequest
import to.valreza.android.model.AppsFlyerConversionData
import to.valreza.android.model.AppsFlyerOnAppOpenData
import to.valreza.android.model.AuthUser
import to.valreza.android.model.KeyValue
import to.valreza.android.model.SignUpDataFormGender
import to.valreza.android.model.Token
import to.valreza.android.model.Wallet
import to.valreza.android.utils.AppDispatchers
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.Log

class ValrezaRepository(val application: ValrezaApplication) {

    /**
     * Starts as Token.None until a token is set, and tokenFlow2 is a read-only view of this same
     * state.
     */
    val tokenFlow = MutableStateFlow<Token>(Token.None)
    val tokenFlow2: StateFlow<Token> = tokenFlow.asStateFlow()

    val stringFlow = MutableStateFlow<String>("")
    val messageFlow: StateFlow<String> = stringFlow.asStateFlow()

    val api: ValrezaApi

    val appDispatchers: AppDispatchers

    /**
     * Each feature repository gets this instance while the constructor is still running, so
     * properties declared further down, such as errorFlow and the flows below it, are not yet set
     * when these constructors run.
     */
    val profileRepository = ProfileRepository(this)
    val profileImageRepository = ProfileImageRepository(this)
    val recommendCelebRepository = RecommendCelebRepository(this)
    val ablyRepository = AblyRepository(this)
    val messageRepository = MessageRepository(this)
    val giftRepository = GiftRepository(this)
    val emoticonRepository = EmoticonRepository(this)
    val relationshipRepository = RelationshipRepository(this)
    val subscriptionRepository = SubscriptionRepository(this)
    val blockedAccountRepository = BlockedAccountRepository(this)
    val eventRepository = EventRepository(this)


    private var _mutableErrorFlow = MutableStateFlow<String>("")
    val errorFlow: StateFlow<String> = _mutableErrorFlow.asStateFlow()

    /**
     * Uri.EMPTY gives collectors a non-null Uri to read before any deep link arrives.
     */
    private val _deepLinkUriFlow = MutableStateFlow<Uri>(Uri.EMPTY)
    val deepLinkUriFlow: StateFlow<Uri> = _deepLinkUriFlow.asStateFlow()

    private val _conversionDataFlow = MutableStateFlow<AppsFlyerConversionData?>(null)
    private val _conversionDataFlowValue: StateFlow<AppsFlyerConversionData?> = _conversionDataFlow.asStateFlow()

    /**
     * Holds null until AppsFlyer data comes in, and setAppOpenData is the only shown writer.
     */
    private val _appOpenDataFlow = MutableStateFlow<AppsFlyerOnAppOpenData?>(null)
    private val appOpenDataFlow: StateFlow<AppsFlyerOnAppOpenData?> = _appOpenDataFlow.asStateFlow()

    var job: Job = Job()

    val authUserLive: LiveData<AuthUser>
    val isLoggedInLive: LiveData<Boolean>
    val isStaffOnlyModeLive: LiveData<Boolean>

    /**
     * Sends the form to the server with the device id, the gender's id and status "completed",
     * then calls refreshUserData. If the API call throws, the refresh is skipped and the exception
     * reaches the caller.
     */
    suspend fun completeSignUp(
        name: String,
        gender: SignUpDataFormGender,
        emailNotiOn: Boolean
    ): Unit = withContext(Dispatchers.IO) {
        val deviceId = CidUtils.getInstance().deviceId()
        api.completeSignUp(
            deviceId, UpdateProfileRequest(
                name = name,
                gender = gender.id,
                status = "completed",
                acceptEmailNotification = emailNotiOn
            )
        )
        refreshUserData()
    }

    /**
     * Stores the flag in the key-value table under a fixed name, serialized with Moshi's boxed
     * Boolean adapter, so true is saved as the text "true".
     */
    suspend fun setIsFollowSettingBySnackbarVisited(value: Boolean): Unit =
        withContext(Dispatchers.IO) {
            db.keyValueDao()
                .insert(
                    KeyValue(
                        name = "Setting.isFollowSettingBySnackbarVisited",
                        value = JsonUtils.moshi.adapter(Boolean::class.javaObjectType).toJson(value)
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
        _appOpenDataFlow.value = data
    }

    suspend fun emailVerifyDecline() = withContext(Dispatchers.IO) {
        api.emailVerifyDecline()
    }

    fun invokeReadyCallbacks() {
        globalSharedPreferences.markReady()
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
        sentryUser.others = map
        Sentry.setUser(sentryUser)

        Sentry.setTag("user_type", userType)
        Sentry.setTag("user_name", name)
    }

    suspend fun findPasswordByEmail(email: String) = withContext(Dispatchers.IO) {
        api.findPasswordByEmail(FindPasswordByEmailRequest(email))
    }

    /**
     * Switches to the main thread to assign the wallet to liveWallet() and save it through
     * authPrefs(), then returns the same wallet.
     */
    private suspend fun setWallet(wallet: Wallet) = withContext(Dispatchers.Main) {
        liveWallet().value = wallet
        authPrefs().save(wallet = wallet)
        Log.debug("ValrezaRepo", "set wallet, wallet: $wallet")
        wallet
    }

    /**
     * Registers with the device id, then stores the returned token, user and wallet through
     * storeAuth before returning the user, so callers only get a user whose auth is already
     * stored.
     */
    suspend fun signUpByEmail(emailSignUpRequest: EmailSignUpRequest) =
        withContext(Dispatchers.IO) {
            val deviceId = CidUtils.getInstance().deviceId()
            val response = api.signUpByEmail(deviceId, emailSignUpRequest)
            storeAuth(
                response.token,
                response.user,
                response.userData.wallet
            )
            response.user
        }

    val static = Static()

    companion object {
        // Lives in the companion object, so one list is shared by every ValrezaRepository instance
        // for the life of the process.
        val pendingActions: MutableList<() -> Unit> = ArrayList()
    }
}
