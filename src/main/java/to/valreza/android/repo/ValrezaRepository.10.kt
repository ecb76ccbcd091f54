/*
 * Signs users in by phone number or social provider, reads stored one-time notice flags, waits for
 * an auth token, requests verification codes and tears session state down again. Login and lookup
 * calls switch to Dispatchers.IO and send their request through getApi or getDb. On a successful
 * login they pass the returned token, user and wallet to onLoginSuccess before returning. The
 * sub-repositories and flows come in through the constructor, and most are only handed out by
 * getters or cleared by reset. reset clears in-memory state across the sub-repositories, while
 * resetPreferences separately wipes the stored auth preferences.
 */
package to.valreza.android.repo

import analytics.AnalyticsTracker
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import to.valreza.android.ValrezaApplication
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.model.PhoneNumbLoginRequest
import to.valreza.android.api.model.RequestResetPasswordTokenRequest
import to.valreza.android.api.model.RequestResetPasswordTokenResponse
import to.valreza.android.api.model.RequestVerificationCodeRequest
import to.valreza.android.api.model.RequestVerificationCodeResponse
import to.valreza.android.api.model.SocialAuthLoginRequest
import to.valreza.android.data.model.account.MyCurrency
import to.valreza.android.db.ValrezaDb
import to.valreza.android.model.AppsFlyerOnAppOpenData
import to.valreza.android.model.AuthUser
import to.valreza.android.model.OauthProvider
import to.valreza.android.model.SocialAuthResult
import to.valreza.android.model.Token
import to.valreza.android.model.WootricConfigData
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.sharedPreferences.AuthSharedPreferences

/**
 * errorFlow is the only public constructor property, and getStateStringFlow returns that same
 * flow.
 */
class ValrezaRepository(
  private val application: ValrezaApplication,
  private val tokenFlow: MutableStateFlow<Token>,
  private val stringFlow: MutableStateFlow<String>,
  private val messageFlow: StateFlow<String>,
  private val api: ValrezaApi,
  private val appDispatchers: CidUtils,
  private val profileRepository: ProfileRepository,
  private val profileImageRepository: ProfileImageRepository,
  private val recommendCelebRepository: RecommendCelebRepository,
  private val ablyRepository: AblyRepository,
  private val messageRepository: MessageRepository,
  private val paymentRepository: PaymentRepository,
  private val emoticonRepository: EmoticonRepository,
  private val relationshipRepository: RelationshipRepository,
  private val homeRepository: HomeRepository,
  private val feedRepository: FeedRepository,
  private val subscriptionRepository: SubscriptionRepository,
  private val blockedAccountRepository: BlockedAccountRepository,
  private val mediaAlbumRepository: MediaAlbumRepository,
  private val rouletteRepository: RouletteRepository,
  private val liveRepository: LiveRepository,
  private val preferences: AuthSharedPreferences,
  val errorFlow: StateFlow<String>,
  private val uriFlow: MutableStateFlow<Uri?>,
  private val appOpenDataFlow: StateFlow<AppsFlyerOnAppOpenData?>,
  private val currencyFlow: StateFlow<MyCurrency>,
) {
  /**
   * Session display data that reset replaces with a fresh default instance instead of mutating.
   */
  public var displayState: SessionData2 = SessionData2()

  /**
   * Cleared to null by reset.
   */
  private var wootricConfig: WootricConfigData? = null

  /**
   * Exposed as read-only LiveData over a MutableLiveData that starts with a null value, so
   * observers first see null rather than a Boolean.
   */
  public val booleanLiveData: LiveData<Boolean> = MutableLiveData<Boolean>(null)

  private var db: ValrezaDb? = null

  public var job: Job = Job()

  public suspend fun loginByPhoneNumb(
    phoneNumb: String,
    regionCode: String,
    password: String,
  ): AuthUser = withContext(Dispatchers.IO) {
    // The analytics tracking id is sent alongside the credentials on every login call. An API
    // failure throws out of here, so onLoginSuccess is not reached.
    val response = getApi().loginByPhoneNumb(AnalyticsTracker.getInstance().getTrackingId(),
        PhoneNumbLoginRequest(phoneNumb, regionCode, password))
    // Runs before the user is returned, so a caller only receives the user after the token, user
    // and wallet have been passed on.
    this@ValrezaRepository.onLoginSuccess(response.token, response.user, response.userData.wallet)
    response.user
  }

  public suspend fun loginBySocialAuth(oauthProvider: OauthProvider, loginRequest: SocialAuthLoginRequest):
      SocialAuthResult = withContext(Dispatchers.IO) {
    val response = getApi().loginBySocialAuth(AnalyticsTracker.getInstance().getTrackingId(),
        oauthProvider.id, loginRequest)
    this@ValrezaRepository.onLoginSuccess(response.token, response.user, response.userData.wallet)
    // Returns the same values given to onLoginSuccess plus isSignUp, which lets the caller tell a
    // newly created account from an existing one.
    SocialAuthResult(response.token, response.user, response.userData.wallet, response.isSignUp)
  }

  public suspend fun getIsFollowSettingBySnackbarVisited(): Boolean = withContext(Dispatchers.IO) {
    // A missing key row yields a null json string.
    val json = getDb().getKeyValueDao().findKeyValue("Setting.isFollowSettingBySnackbarVisited")?.valueJson
    // Parsing into the boxed Boolean type allows a null result. With the elvis fallback, both a
    // missing row and a null parse give false.
    JsonUtils.fromJson2(json, Boolean::class.javaObjectType) ?: false
  }

  public suspend fun getIsDisplayedNoScreenshotWarning(): Boolean = withContext(Dispatchers.IO) {
    val json =
        getDb().getKeyValueDao().findKeyValue("Notice.isDisplayedNoScreenshotWarning")?.valueJson
    JsonUtils.fromJson2(json, Boolean::class.javaObjectType) ?: false
  }

  // Waits for the first non-null token; fails when none arrives within the timeout.
  public suspend fun onAuthReady(timeout: Long): Token =
      withTimeoutOrNull(timeout) { getMutableTokenFlow().filterNotNull().first() } ?:
          throw IllegalStateException("onAuthReady timeout")

  public fun getStateStringFlow(): StateFlow<String> = errorFlow

  public fun getLiveRepository(): LiveRepository = liveRepository

  public fun getMediaAlbumRepository(): MediaAlbumRepository = mediaAlbumRepository

  public fun getMessageRepository(): MessageRepository = messageRepository

  /**
   * Calls api directly and does not switch to Dispatchers.IO, so it runs in the caller's coroutine
   * context.
   */
  public suspend fun requestResetPasswordToken(token: String):
      RequestResetPasswordTokenResponse = api.requestResetPasswordToken(RequestResetPasswordTokenRequest(token))

  public suspend fun requestVerificationCode(
    phoneNumb: String,
    regionCode: String,
    isSignUp: Boolean,
    toUserOnly: Boolean,
  ): RequestVerificationCodeResponse = withContext(Dispatchers.IO) {
    // The language code of LocaleUtil's app locale is sent along with the number, region and
    // flags.
    val locale = LocaleUtil.getAppLocale().getLanguageCode()
    getApi().requestVerificationCode(RequestVerificationCodeRequest(phoneNumb, regionCode, isSignUp,
        toUserOnly, locale))
  }

  public fun getCurrencyFlow(): StateFlow<MyCurrency> = currencyFlow

  /**
   * Clears per-session caches and state in the sub-repositories and in this class. Preferences and
   * the token flow are left untouched, so resetPreferences is a separate step.
   */
  public fun reset() {
    messageRepository.clearSyncTasks()
    mediaAlbumRepository.clearCaches()
    subscriptionRepository.clear()
    feedRepository.resetUnreadState()
    paymentRepository.release()
    profileRepository.reset()
    blockedAccountRepository.clearBlockState()
    displayState = SessionData2()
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
  public fun resetPreferences() {
    preferences.clearAll()
    resetUserScope()
  }
}
