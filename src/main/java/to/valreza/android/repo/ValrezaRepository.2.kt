/*
 * Holds app-wide state as pairs of a private mutable StateFlow or LiveData and a public read-only
 * view, and exposes the sub-repositories and utilities as properties. Suspending API calls switch
 * to Dispatchers.IO and unwrap one field of the response. Sending an email verification code
 * returns a Success or Failure value, and each error path becomes a Failure instead of an
 * exception. resetUserScope installs a fresh SupervisorJob before it cancels the old one. saveAuth
 * writes to preferences and then starts the FCM token upload in the background.
 */
package to.valreza.android.repo

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.threeten.bp.Instant
import to.valreza.android.ValrezaApplication
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.ResetPasswordRequest
import to.valreza.android.api.model.SendEmailVerificationCodeRequest
import to.valreza.android.data.model.account.MyCurrency
import to.valreza.android.db.ValrezaDb
import to.valreza.android.model.AppsFlyerConversionData
import to.valreza.android.model.AppsFlyerOnAppOpenData
import to.valreza.android.model.AuthUser
import to.valreza.android.model.EmailVerificationFailureData
import to.valreza.android.model.EmailVerificationFailureType
import to.valreza.android.model.OauthProvider
import to.valreza.android.model.SendEmailVerificationCodeRequestResult
import to.valreza.android.model.Token
import to.valreza.android.model.Wallet
import to.valreza.android.model.WootricConfigData
import to.valreza.android.utils.AppUtils
import to.valreza.android.utils.DeviceUtils
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.TempFileUtils
import to.valreza.android.utils.createScope
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.sharedPreferences.AuthSharedPreferences

/**
 * The constructor is private, so no code outside this class can create an instance, and the
 * companion holds the one instance in use.
 */
class ValrezaRepository private constructor(
  private val application: ValrezaApplication,
) {

  companion object {
    private const val TAG = "ValrezaRepo"

    /**
     * This list lives in the companion, so one list serves the whole process and is shared by
     * every instance.
     */
    private val pendingActions: MutableList<() -> Unit> = arrayListOf<() -> Unit>()

    /**
     * Volatile makes a write to instance visible to other threads at once.
     */
    @Volatile
    private var instance: ValrezaRepository? = null

    /**
     * Resolved on first access from the instance's staticState. checkNotNull throws
     * IllegalStateException if this is read before instance is set. Lazy caches the first result,
     * so a later change of instance does not change it.
     */
    private val static: Static by lazy {
      checkNotNull(instance).staticState
    }
  }

  // Properties without an initializer are assigned in the constructor's init blocks.
  private var userScopeJob: Job

  /**
   * Only this class writes the token, and callers observe it through tokenFlow.
   */
  private val _tokenFlow: MutableStateFlow<Token?>
  val tokenFlow: StateFlow<Token?>

  private val _stringState: MutableStateFlow<String?>
  val stringState: StateFlow<String?>

  /**
   * Starts as null because it has no value at construction.
   */
  private var db: ValrezaDb? = null

  val api: ValrezaApi

  val appUtils: AppUtils
  val screeningRepository: ScreeningRepository
  val profileRepository: ProfileRepository
  val profileImageRepository: ProfileImageRepository
  val recommendCelebRepository: RecommendCelebRepository
  val ablyRepository: AblyRepository
  val messageRepository: MessageRepository
  val giftRepository: GiftRepository
  val purchaseRepository: PurchaseRepository
  val paymentRepository: PaymentRepository
  val emoticonRepository: EmoticonRepository
  val chatRepository: ChatRepository
  val intentUtils: IntentUtils
  val deviceUtils: DeviceUtils
  val networkStatusRepository: NetworkStatusRepository
  val relationshipRepository: RelationshipRepository
  val homeRepository: HomeRepository
  val feedRepository: FeedRepository
  val subscriptionRepository: SubscriptionRepository
  val blockRepository: BlockRepository
  val blockedAccountRepository: BlockedAccountRepository
  val rankRepository: RankRepository
  val mediaAlbumRepository: MediaAlbumRepository
  val prohibitedWordsRepository: ProhibitedWordsRepository
  val settingRepository: SettingRepository
  val eventRepository: EventRepository
  val rouletteRepository: RouletteRepository
  val liveRepository: LiveRepository

  private val tempFileUtils: TempFileUtils
  private val preferences: AuthSharedPreferences

  /**
   * A star-projected Lazy, so code reading its value gets Any? with no element type.
   */
  private val lazyDependency: Lazy<*>

  private val _authUser: MutableLiveData<AuthUser>
  private val _wallet: MutableLiveData<Wallet>

  val derivedStringState: StateFlow<String?>

  private val _uriFlow: MutableStateFlow<Uri?>
  val uriFlow: StateFlow<Uri?>

  private val _appsFlyerConversionDataFlow: MutableStateFlow<AppsFlyerConversionData?>
  val appsFlyerConversionDataFlow: StateFlow<AppsFlyerConversionData?>

  private val _appOpenDataFlow: MutableStateFlow<AppsFlyerOnAppOpenData?>
  private val appOpenDataFlow: StateFlow<AppsFlyerOnAppOpenData?>

  private val _stateLiveData: MutableLiveData<Boolean>
  val stateLiveData: LiveData<Boolean>

  /**
   * Both start as null and are mutable instance state.
   */
  private var backgroundJob: Job? = null
  private var lastInstant: Instant? = null

  private val _myCurrency: MutableStateFlow<MyCurrency?>
  val myCurrency: StateFlow<MyCurrency?>

  var userSession: UserSession

  val authUser: LiveData<AuthUser>
  val flagLiveData: LiveData<Boolean>
  val statusLiveData: LiveData<Boolean>
  val wallet: LiveData<Wallet>

  val staticState: Static

  /**
   * Starts as null until a config is stored.
   */
  private var wootricConfigData: WootricConfigData? = null
  val wootricConfigFlow: Flow<WootricConfigData>

  /**
   * Read from the current token on every access, and null whenever the token is null.
   */
  val currentUid: String?
    get() = tokenFlow.value?.uid

  /**
   * Runs on the IO dispatcher. It returns the response's user, which may be null, and exceptions
   * from the API reach the caller.
   */
  suspend fun resetPassword(token: String, password: String): AuthUser? =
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
   * The field is swapped before the old job is cancelled, so code that reads userScopeJob after
   * this call gets the new job. Cancelling the old job cancels its children with the given reason.
   */
  fun resetUserScope() {
    Log.debug(TAG, "reset userScope")
    val job = userScopeJob
    userScopeJob = SupervisorJob()
    job.cancel(CancellationException("user logout"))
  }

  /**
   * Gives a public read-only view of the private appOpenDataFlow.
   */
  val appOpenFlow: StateFlow<AppsFlyerOnAppOpenData?> get() = appOpenDataFlow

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
      uploadFcmToken()
    }
  }

  suspend fun sendEmailVerificationCode(sendVerifyCodeRequest: SendEmailVerificationCodeRequest): SendEmailVerificationCodeRequestResult? =
    withContext(Dispatchers.IO) {
      try {
        // A response without a nonce becomes an UNKNOWN_ERROR failure instead of a success.
        val nonce = api.sendEmailVerifyCode(sendVerifyCodeRequest).nonce
        return@withContext if (nonce != null) {
          SendEmailVerificationCodeRequestResult.Success(nonce)
        } else {
          SendEmailVerificationCodeRequestResult.Failure(
            EmailVerificationFailureData(
              reason = EmailVerificationFailureType.UNKNOWN_ERROR,
            )
          )
        }
      } catch (e: ValrezaApiErrorException) {
        Log.error(TAG, "sendEmailVerifyCode failed, api", e)
        // With no apiError, "UnexpectedError" is passed to the mapper, and desc is null.
        val apiErrorName = e.apiError?.name ?: "UnexpectedError"
        val reason = toEmailVerificationFailureType(apiErrorName)
        return@withContext SendEmailVerificationCodeRequestResult.Failure(
          EmailVerificationFailureData(
            reason = reason,
            desc = e.apiError?.desc,
          )
        )
      } catch (e: Exception) {
        // This branch handles only exceptions that are not ValrezaApiErrorException, since those are
        // caught above. Only these are also reported to Sentry.
        Log.error(TAG, "sendEmailVerifyCode failed", e)
        ValrezaSentry.capture(e)
        return@withContext SendEmailVerificationCodeRequestResult.Failure(
          EmailVerificationFailureData(
            reason = EmailVerificationFailureType.UNKNOWN_ERROR,
          )
        )
      }
    }

}
