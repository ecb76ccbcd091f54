/*
 * Coordinates the signed-in session. It holds the current token, the session database and the
 * dependent repositories, and it wraps the server calls for sign-up, phone verification and
 * email-verification checks. An email check first reads a cached answer from the database's
 * key-value store and asks the server only when none is found. Methods that reach the database
 * through requireDb throw until db is set. Push-token upload needs a logged-in user and is skipped
 * when the token matches the last one uploaded.
 */
package to.valreza.android.repo

import android.net.Uri
import androidx.lifecycle.LiveData
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import to.valreza.android.ValrezaApplication
import to.valreza.android.api.ValrezaApi
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.InsertMessageTokenRequest
import to.valreza.android.api.model.ValidateSignUpDataRequest
import to.valreza.android.api.model.VerifyVerificationCodeRequest
import to.valreza.android.api.model.VerifyVerificationCodeResponse
import to.valreza.android.data.model.account.MyCurrency
import to.valreza.android.db.ValrezaDb
import to.valreza.android.model.AppsFlyerOnAppOpenData
import to.valreza.android.model.AuthUser
import to.valreza.android.model.EmailVerificationFailureType
import to.valreza.android.model.Token
import to.valreza.android.model.Wallet
import to.valreza.android.model.WootricConfigData
import to.valreza.android.utils.CidUtils
import to.valreza.android.utils.DateUtils
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.JsonUtils
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.await
import to.valreza.android.utils.sharedPreferences.AuthSharedPreferences

class ValrezaRepository(
    /** Application context; must be initialized */
    private val application: ValrezaApplication,
    private val appDispatchers: CidUtils,
    val profileRepository: ProfileRepository,
    val profileImageRepository: ProfileImageRepository,
    val recommendCelebRepository: RecommendCelebRepository,
    val ablyRepository: AblyRepository,
    val messageRepository: MessageRepository,
    val walletLive: LiveData<Wallet?>,
    val currencyFlow: StateFlow<MyCurrency?>,
    val api: ValrezaApi,
    /** Shared preferences; must be initialized */
    private val preferences: AuthSharedPreferences
) {
    var wootricConfig: WootricConfigData? = null

    /** Token live data; read-only */
    val tokenFlow2: StateFlow<Token?>

    /** Mutable token live data for internal use */
    private val mutableTokenFlow: MutableStateFlow<Token?>
    private val stringFlow2: MutableStateFlow<String?>
    val messageFlow: StateFlow<String?>
    val emoticonRepository: EmoticonRepository

    /**
     * Null means there is no logged-in session. requireDb turns this into an
     * IllegalStateException, while isAfterHidingTime treats it as if no time were stored.
     */
    var db: ValrezaDb? = null

    private val intentUtils: IntentUtils
    val appStateUtils: DateUtils
    val userStatusRepository: NetworkStatusRepository
    val relationshipRepository: RelationshipRepository
    val liveRepository: LiveRepository
    val deepLinkUriFlow: StateFlow<Uri?>
    val appOpenDataFlow: StateFlow<AppsFlyerOnAppOpenData?>

    private val hasWalletLive: LiveData<Boolean?>

    /**
     * This field and job are lateinit, so reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var displayState: SessionState

    private lateinit var job: Job

    val authUserLive: LiveData<AuthUser?>
    val emailVerifyLive: LiveData<Boolean?>
    val needsEmailVerifyLive: LiveData<Boolean?>
    private val staticHolder: Static

    /** Returns the database of the logged-in session. */
    fun requireDb(): ValrezaDb {
        return db ?: throw IllegalStateException("not logged in")
    }

    /** return true on error */
    private suspend fun getCheckEmailVerifiedResult(): Boolean {
        // A cached answer under "KeyValue.checkEmailVerified" wins. The server is asked only when
        // no row is stored or its JSON does not parse to a Boolean.
        JsonUtils.fromJson(
            requireDb().keyValueDao.findKeyValue("KeyValue.checkEmailVerified")?.valueJson,
            Boolean::class.javaObjectType
        )?.let { return it }

        try {
            val result = api.checkEmailVerified()
            // Passes the server's answer to setCheckEmailVerified before returning it.
            setCheckEmailVerified(result)
            return result
        } catch (e: CancellationException) {
            // Every failure, cancellation included, is logged here and then falls through to the
            // true below instead of propagating.
            Log.warnWithThrowable("ValrezaRepo", "checkEmailVerified cancelled", e)
        } catch (e: ValrezaApiErrorException) {
            Log.errorWithThrowable("ValrezaRepo", "checkEmailVerified failed, api", e)
        } catch (e: Exception) {
            Log.errorWithThrowable("ValrezaRepo", "checkEmailVerified failed", e)
        }
        // Reached only after a failure. isEmailVerificationRequired negates this value, so a
        // failed check means verification is reported as not required.
        return true
    }

    /**
     * Returns true when the time stored under "hideUntilKey" has passed or no time is stored
     */
    suspend fun isAfterHidingTime(hideUntilKey: String?): Boolean = withContext(Dispatchers.IO) {
        // Example: a stored instant one hour in the past gives true, and one an hour in the future
        // gives false. A null key, a null db, a missing row or JSON that does not parse all give
        // true.
        JsonUtils.fromJson(
            hideUntilKey?.let { db?.keyValueDao?.findKeyValue(it) }?.valueJson,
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
        val authUser = tokenFlow2.value

        // A null token, or a token not signed up with email, means no verification is needed.
        if (authUser?.isSignedUpWithEmail != true) {
            return@withContext false
        }

        // This is the same test as isAfterHidingTime, but it goes through requireDb, so a missing
        // database throws here instead of counting as passed.
        val switchKey = if (hideUntilKey != null) {
            JsonUtils.fromJson(
                requireDb().keyValueDao.findKeyValue(hideUntilKey)?.valueJson,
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
     * captured, and setToken is not called.
     */
    fun updateToken(accessToken: String, refreshToken: String) {
        try {
            val token = tokenFlow2.value ?: throw IllegalStateException("invalid token")
            setToken(Token.Refreshable(
                uid = token.uid,
                accessToken = accessToken,
                refreshToken = refreshToken,
                oauthAccountId = token.oauthAccountId,
                provider = token.provider),
            )
        } catch (e: Exception) {
            Log.errorWithThrowable("ValrezaRepo", "updateToken failed", e)
            ValrezaSentry.capture(e)
        }
    }

    fun getNetworkUtils(): CidUtils = appDispatchers

    // FCM 토큰 서버에 업로드
    private suspend fun uploadFCMToken() {
        try {
            var loggedIn = false
            // The logged-in check reads authUserLive on the main dispatcher. The rest of the
            // method runs on the caller's context.
            withContext(Dispatchers.Main) {
                // 로그인과 동시에 업로드 처리를 해야하는지 매번 체크
                loggedIn = authUserLive.value != null
            }
            if (!loggedIn) return

            val fcmToken = FirebaseMessaging.getInstance().token.await()

            val savedFcmToken = preferences.getFcmToken()
            Log.verbose("ValrezaRepo", "fcmToken: $fcmToken")
            Log.verbose("ValrezaRepo", "saved fcmToken: $savedFcmToken")
            // Nothing is sent when no token came back or it equals the saved one, so repeated
            // calls after a successful upload make no server request.
            if (fcmToken == null || fcmToken == savedFcmToken) return

            // 서버 업로드
            api.insertMessageToken(
                InsertMessageTokenRequest(
                    token = fcmToken,
                    platform = "fcm",
                    appVersion = "6.10.1",
                    appBuildVersion = "2017340707"
                )
            )
            // The token is saved only after the server call returns, so a failed upload keeps the
            // old value and the next call tries again.
            preferences.save(fcmToken = fcmToken)
        } catch (e: Exception) {
            // Errors are logged by message only and never reach the caller.
            Log.error("ValrezaRepo", "uploadFCMToken err: $e")
        }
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
}
