/*
 * Manages the account session. Email, Facebook and Google logins run on the IO dispatcher and pass
 * the analytics device id to the api. Each saves the returned token, user and wallet through
 * saveSession before returning. Logout comes in suspend, fire-and-forget and blocking forms, and
 * each sends the current uid from uidFlow before local state is cleared. The class also builds
 * paged chat media listings and exposes sub-repositories and shared flows.
 */
package to.valreza.android.repo

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import retrofit2.Response
import to.valreza.android.R
import to.valreza.android.api.model.EmailLoginRequest
import to.valreza.android.api.model.FacebookLoginRequest
import to.valreza.android.api.model.GoogleLoginRequest
import to.valreza.android.api.model.LogoutRequest
import to.valreza.android.model.AppsFlyerConversionData
import to.valreza.android.model.AuthUser
import to.valreza.android.model.ChatMediaListItem
import to.valreza.android.model.SocialAuthResult
import to.valreza.android.ui.chatroom.MediaAlbumDataSource
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.launchSafely
import to.valreza.android.utils.sharedPreferences.GlobalSharedPreferences

class ValrezaRepository {
    /**
     * The finally block clears auth and user state whether api.logout returns or throws, so the
     * device is logged out locally even offline. A thrown exception still reaches the caller after
     * the clearing.
     */
    suspend fun logOutSuspend(): Response<Unit> =
        withContext(Dispatchers.IO) {
            try {
                // uidFlow.value is read while building the request, before the finally block runs,
                // so the server receives the uid being logged out.
                api.logout(
                    LogoutRequest(
                        desiredUid = uidFlow.value
                    )
                )
            } finally {
                clearAuthState(this@ValrezaRepository)
                clearUserState(this@ValrezaRepository) // even if disconnection has failed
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
     * onLogOutCompleted is reached only if logOutSuspend returns normally. If it throws, the
     * callback is skipped, although its finally block has already cleared local state.
     */
    fun logOutAsync(defaultScope: CoroutineScope) {
        defaultScope.launchSafely {
            withContext(Dispatchers.IO) { logOutSuspend() }
            onLogOutCompleted(this@ValrezaRepository)
        }
    }

    /**
     * Read-only view of stringFlow, so callers can observe the uid but not set it.
     */
    val uidFlow: StateFlow<String> get() = stringFlow

    val eventRepository: EventRepository

    val feedRepository: FeedRepository

    val conversionDataFlow: StateFlow<AppsFlyerConversionData>

    val giftRepository: GiftRepository

    val homeRepository: HomeRepository

    val intentUtils: IntentUtils

    /**
     * Logs out of Facebook first, then signs out of Google. The method returns before the Google
     * sign-out finishes, and onGoogleSignOutComplete receives the completed Task later.
     */
    fun signOutGoogle() {
        LoginManager.getInstance().logOut()
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(application.applicationContext.getString(R.string.GOOGLE_WEB_APP_CLIENT_ID))
            .requestEmail()
            .build()
        val mGoogleSignInClient = GoogleSignIn.getClient(application.applicationContext, gso)
        mGoogleSignInClient.signOut().addOnCompleteListener {
            onGoogleSignOutComplete(it)
        }
    }

    /**
     * Reads deferredState.value on every access rather than caching it.
     */
    val globalSharedPreferences: GlobalSharedPreferences get() = deferredState.value

    /**
     * If the api call throws, saveSession is never reached and no session is stored. On success
     * the session is saved before the user is returned.
     */
    suspend fun logInByEmail(email: String, password: String): AuthUser =
        withContext(Dispatchers.IO) {
            val deviceId = AnalyticsTracker.instance.deviceId
            val emailLoginResponse =
                api.loginByEmail(deviceId, EmailLoginRequest(email, password))
            saveSession(
                refreshable = emailLoginResponse.token,
                user = emailLoginResponse.user,
                wallet = emailLoginResponse.userData.wallet
            )
            emailLoginResponse.user
        }

    /**
     * Blocks the calling thread on the Retrofit call. Local data is cleared only after execute
     * returns, so an IOException skips clearLocalData, signOutGoogle and resetSession. An HTTP
     * error status does not throw, so clearing still happens in that case.
     */
    @Throws(IOException::class)
    fun logOutSync() {
        api.logoutSync(LogoutRequest(desiredUid = uidFlow.value)).execute()
        clearLocalData()
        signOutGoogle()
        resetSession()
    }

    /**
     * Unlike email login, the social logins return the token and isSignUp too, read from the same
     * response that was just saved.
     */
    suspend fun loginByFacebook(facebookLoginRequest: FacebookLoginRequest): SocialAuthResult =
        withContext(Dispatchers.IO) {
            val deviceId = AnalyticsTracker.instance.deviceId
            val loginResponse = api.loginByFacebook(deviceId, facebookLoginRequest)
            saveSession(
                refreshable = loginResponse.token,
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
        val deviceId = AnalyticsTracker.instance.deviceId
        val loginResponse = api.loginByGoogle(deviceId, googleLoginRequest)
        saveSession(
            refreshable = loginResponse.token,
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

    companion object {
        const val TAG = "ValrezaRepo"
    }
}
