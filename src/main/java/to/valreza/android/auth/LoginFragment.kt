/*
 * Runs the login screen. It lays out the social sign-in buttons, starts Facebook, Google, Twitter
 * and Apple sign-in, and passes the provider's token to LoginViewModel. Each click sets the
 * loading flag and runs its flow through the hosting AuthActivity. The provider's answer comes
 * back by one of three paths, and each path clears loading: the Facebook callback,
 * onActivityResult for Google, or the webAuthLauncher result for Twitter and Apple. For Facebook,
 * Twitter and Apple, the token becomes a request carrying the device language and a region. The
 * server's answer then either opens sign-up or posts termsAccepted to the shared AuthViewModel.
 */
package to.valreza.android.auth

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import app.databinding.LoginFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import to.valreza.android.R
import to.valreza.android.api.model.FacebookLoginRequest
import to.valreza.android.api.model.GoogleLoginRequest
import to.valreza.android.api.model.SignUpRequest
import to.valreza.android.api.model.SignUpType
import to.valreza.android.api.model.SocialAuthLoginRequest
import to.valreza.android.model.AuthError
import to.valreza.android.model.OauthProvider
import to.valreza.android.model.SocialAuthResult
import to.valreza.android.model.WebAuthActivityInput
import to.valreza.android.model.WebAuthActivityResult
import to.valreza.android.ui.dialog.AlertDialogFragment
import to.valreza.android.ui.dialog.ConfirmBottomSheetDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.ValrezaLocation
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.navigateSafe
import to.valreza.android.utils.valrezaLaunchWithStart
import analytics.AnalyticsTracker
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.hideKeyboard

class LoginFragment : Fragment() {
    companion object {
        /**
         * Used as the log tag for every Log call in this fragment.
         */
        const val TAG = "LoginFragment"

        // Request code for the Google sign-in result
        const val RC_SIGN_IN = 9002
    }

    /**
     * Assigned in onCreateView, so everything that touches the binding must run only after the
     * view exists.
     */
    internal lateinit var binding: LoginFragmentBinding

    /**
     * Set only when the network reports a region code in onViewCreated. While it is null, each
     * login request asks ValrezaLocation.getRegionFromLocationService() instead, and sends an empty
     * region if that is null too.
     */
    private var storedRegion: String? = null
    /**
     * Mirrors the view model's deviceId LiveData so the clipboard copy can read it synchronously.
     */
    private var deviceId: String? = null

    internal val viewModel: LoginViewModel by viewModels()
    /**
     * Activity-scoped, so it is shared with AuthActivity. It stays null if no activity was
     * attached in onCreate, and then every termsAccepted post is skipped by the safe call.
     */
    internal var authViewModel: AuthViewModel? = null

    /**
     * Stays null until onCreate builds it. While it is null, googleLoginFlow launches no sign-in
     * screen.
     */
    internal var googleSignInClient: GoogleSignInClient? = null

    /**
     * Registered at the end of onCreate and used by the Twitter and Apple flows to start
     * WebAuthActivity.
     */
    private lateinit var webAuthLauncher: ActivityResultLauncher<WebAuthActivityInput>

    /**
     * Created in onCreate and only reachable through onActivityResult, which forwards Facebook
     * request codes to it.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * Routes results started with startActivityForResult. Facebook request codes go to
     * callbackManager, which fires the callback registered in onCreate. RC_SIGN_IN goes to the
     * Google handler, and every code still reaches super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == RC_SIGN_IN) {
            // The Task wraps both outcomes, and a failure only surfaces as ApiException once
            // handleGoogleSignInResult calls getResult.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleGoogleSignInResult(resultCode, task)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the activity as the ViewModelStoreOwner, so all fragments of the activity get the
        // same AuthViewModel instance.
        authViewModel = activity?.run {
            ViewModelProvider(this).get(AuthViewModel::class.java)
        }
        callbackManager = CallbackManager.Factory.create()
        // Registered on the LoginManager singleton. Every outcome clears loading first, because
        // facebookLoginFlow set it before logIn.
        LoginManager.getInstance().registerCallback(callbackManager, object :
                FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                viewModel.setLoading(false)
                // loginByFacebook sets loading again for the duration of the server call.
                val token = loginResult.accessToken.token
                Log.debug(TAG, "fb login success")
                loginByFacebook(token)
            }

            override fun onCancel() {
                viewModel.setLoading(false)
                Log.debug(TAG, "fb login cancel")
            }

            override fun onError(exception: FacebookException) {
                viewModel.setLoading(false)
                Log.warnWithThrowable(TAG, "fb login error", exception)
                showSocialLoginAlert(exception.message)
            }
        })
        // When the fragment has no context, onCreate stops here and skips both the Google client
        // and the web auth launcher setup.
        val ctx = context ?: return
        // Asks for an ID token issued for the web client ID string plus the email. The ID token is
        // what handleGoogleSignInResult forwards.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.GOOGLE_WEB_APP_CLIENT_ID))
                .requestEmail()
                .build()
        googleSignInClient = GoogleSignIn.getClient(ctx, gso)
        registerForWebAuthActivityResult()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // Giving the binding the view lifecycle owner lets layout expressions bound to viewModel
        // LiveData update only while the view is alive.
        binding = LoginFragmentBinding.inflate(inflater).apply {
            this.lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@LoginFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InAppEventTracker.trackInAppEvent(LoginPvEventFunction)
        AnalyticsTracker.instance.logScreenView()
        hideKeyboard()
        initLoginButtonGroup()
        // A region code from the network is kept in storedRegion and pushed to the view model, so
        // later login requests skip the location service.
        requireContext().let {
            val code = LocaleUtil.getNetworkRegionCode(it)
            if (code != null) {
                storedRegion = code
                viewModel.setCode(code)
            }
        }
        // Location permission is considered only when the network gave no region code.
        if (storedRegion == null) {
            if (!ValrezaLocation.hasMissingPermissions()) {
                if (!ValrezaLocation.hasLocationPermission(requireActivity())) {
                    requestPermissions(ValrezaLocation.getMissingPermissions().toTypedArray(), 2001)
                } else {
                    Log.debug(TAG, "denied location permissions before")
                }
            }
        }

        // Besides the four providers, emailLoginButton opens the email login screen (sign-up is
        // offered there), phoneNumbLoginButton the phone number login, logoLayout clears the view model alert and devToolsButton opens the dev
        // tools intent.
        binding.facebookLoginButton.setOnClickListener(::onFacebookLoginClick)
        binding.googleLoginButton.setOnClickListener(::onGoogleLoginClick)
        binding.twitterLoginButton.setOnClickListener(::onTwitterLoginClick)
        binding.appleLoginButton.setOnClickListener(::onAppleLoginClick)
        binding.emailLoginButton.setOnClickListener(::onSignUpNavigationClick)
        binding.phoneNumbLoginButton.setOnClickListener(::onSupportClick)
        binding.logoLayout.setOnClickListener(::onLogoutClick)
        binding.devToolsButton.setOnClickListener(::openLocationSettings)

        // These need the binding and viewLifecycleOwner, so they run only after the view is
        // created. The notification permission request repeats on every view creation.
        observeDeviceInfo()
        initLoginNotice()
        initUiStateObserver()
        requestNotificationPermission()
    }

    private fun onTwitterLoginClick(v: View) {
        // Each flow runs on the fragment's lifecycleScope, so it is tied to the fragment rather
        // than the view.
        lifecycleScope.valrezaLaunchWithStart {
            twitterLoginFlow()
        }
    }

    /**
     * Registered in a property initializer, so registration happens before the fragment is
     * created, as registerForActivityResult requires. The grant result is ignored.
     */
    private val permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
    ) {
        // do nothing
    }

    private fun onFacebookLoginClick(v: View) {
        lifecycleScope.valrezaLaunchWithStart {
            facebookLoginFlow()
        }
    }

    private fun onGoogleLoginClick(v: View) {
        lifecycleScope.valrezaLaunchWithStart {
            googleLoginFlow()
        }
    }

    private fun onAppleLoginClick(v: View) {
        lifecycleScope.valrezaLaunchWithStart {
            appleLoginFlow()
        }
    }

    private fun onSignUpNavigationClick(v: View) {
        navigateToSignUpOptions()
    }

    private fun onSupportClick(v: View) {
        findNavController().navigateSafe(LoginScreenDirections.actionToPhoneNumbLoginScreen())
    }

    private fun onLogoutClick(v: View) {
        viewModel.clearAlert()
    }

    private fun openLocationSettings(v: View) {
        startActivity(IntentUtils.getInstance().getDevToolsIntent(requireContext()))
    }

    /**
     * Sets loading, then launches WebAuthActivity for TWITTER; the launcher callback clears
     * loading when it returns. The cast in runWithAuthActivity requires the host activity to be an
     * AuthActivity.
     */
    private suspend fun twitterLoginFlow() {
        runWithAuthActivity {
            viewModel.setLoading(true)
            webAuthLauncher.launch(WebAuthActivityInput(OauthProvider.TWITTER, viewModel.getOauthUrl(OauthProvider.TWITTER).orEmpty()))
        }
    }

    private suspend fun facebookLoginFlow() {
        runWithAuthActivity {
            viewModel.setLoading(true)
            // Asks for public_profile and email. The answer arrives through onActivityResult and
            // callbackManager.
            LoginManager.getInstance().logIn(this, listOf("public_profile", "email"))
        }
    }

    private suspend fun googleLoginFlow() {
        runWithAuthActivity {
            viewModel.setLoading(true)
            // The result comes back to onActivityResult under RC_SIGN_IN.
            googleSignInClient?.let { client ->
                startActivityForResult(client.signInIntent, RC_SIGN_IN)
            }
        }
    }

    private suspend fun appleLoginFlow() {
        runWithAuthActivity {
            viewModel.setLoading(true)
            webAuthLauncher.launch(WebAuthActivityInput(OauthProvider.APPLE, viewModel.getOauthUrl(OauthProvider.APPLE).orEmpty()))
        }
    }

    // Runs the block through the hosting AuthActivity
    private suspend fun runWithAuthActivity(block: suspend () -> Unit) {
        (requireActivity() as AuthActivity).runAuthAction(block)
    }

    internal fun navigateToSignUpOptions() {
        findNavController().navigateSafe(LoginScreenDirections.actionToEmailLoginScreen())
    }

    /**
     * Carries the social login result into the sign-up screen, with the middle SignUpRequest
     * argument left null.
     */
    internal fun navigateToSignUpRequest(signUpType: SignUpType, socialAuthResult: SocialAuthResult) {
        val request = SignUpRequest(signUpType, null, socialAuthResult)
        findNavController().navigateSafe(LoginScreenDirections.actionToSignUpDataFormFragment(request))
    }

    /**
     * getResult rethrows a failed sign-in as ApiException. On success, the ID token goes straight
     * to viewModel.loginByGoogle. The finally block clears loading on every path, including the
     * early return on cancellation.
     */
    private fun handleGoogleSignInResult(
            resultCode: Int,
            task: Task<GoogleSignInAccount>,
    ) {
        try {
            val account = task.getResult(ApiException::class.java)
            account?.let {
                viewModel.loginByGoogle(account.idToken!!)
            }
        } catch (e: ApiException) {
            Log.warnWithThrowable(TAG, "google sign in failed, statusCode: ${e.statusCode}", e)
            // A user cancelling the Google screen is neither captured by ValrezaSentry nor shown as
            // an alert.
            if (e.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                return
            }
            ValrezaSentry.capture(e)
            showSocialLoginAlert(e.message)
        } finally {
            viewModel.setLoading(false)
        }
    }

    /**
     * Title is the failed string. The message may be null, since it comes from exception messages.
     */
    private fun showSocialLoginAlert(message: String?) {
        val dialog = AlertDialogFragment.createFromStrings(
            getString(R.string.failed),
            message,
        )
        dialog.show(parentFragmentManager, "socialLoginAlert")
    }

    private fun observeDeviceInfo() {
        // Bound to viewLifecycleOwner so the observer is removed with the view.
        viewModel.deviceId.observe(viewLifecycleOwner) { deviceId ->
            this.deviceId = deviceId
        }
        binding.deviceInfo.setOnClickListener {
            copyDeviceIdToClipboard(it)
        }
    }

    private fun copyDeviceIdToClipboard(view: View) {
        val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Copies an empty string when the device ID has not arrived yet.
        val clip = ClipData.newPlainText("deviceId", deviceId ?: "")
        clipboard.setPrimaryClip(clip)
        Toaster.makeToastFromResId(R.string.text_copied, Toast.LENGTH_SHORT).show()
    }

    /**
     * Chooses the order in which the login buttons appear, then rebuilds loginButtonGroup from
     * that list.
     */
    private fun initLoginButtonGroup() {
        var loginButtons: List<Button> =
                listOf(
                        binding.googleLoginButton,
                        binding.facebookLoginButton,
                        binding.phoneNumbLoginButton,
                        binding.twitterLoginButton,
                )
        val japanLoginButtons: List<Button> =
                listOf(
                        binding.twitterLoginButton,
                        binding.googleLoginButton,
                        binding.phoneNumbLoginButton,
                        binding.facebookLoginButton,
                )
        // Only the first region code returned is checked. For JP the order becomes Twitter,
        // Google, phone, Facebook instead of Google, Facebook, phone, Twitter.
        val countryCode = LocaleUtil.getRegionCodesForCountry(requireContext(), "US").first()
        if (countryCode == "JP") {
            // 日本の場合はTwitterのボタンを先頭に表示
            loginButtons = japanLoginButtons
        }
        Log.info(TAG, "initLoginButtonGroup, countryCode: $countryCode")
        // The group is emptied first so that re-adding the buttons gives exactly the chosen order,
        // with each one forced visible.
        binding.loginButtonGroup.run {
            removeAllViews()
            for (button in loginButtons) {
                button.visibility = View.VISIBLE
                addView(button)
            }
        }
    }

    private fun initLoginNotice() {
        // Each new message starts a coroutine on the main dispatcher in the view's scope to write
        // the notice text.
        viewModel.message.observe(viewLifecycleOwner) { message ->
            viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.Main) {
                loginNoticeFlow(message)
            }
        }
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            // Collection starts each time the fragment reaches STARTED and is cancelled when it
            // drops below, so errors are not shown while the screen is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { observeUiState(this@LoginFragment) }
                uiStateFlow()
            }
        }
    }

    private suspend fun uiStateFlow() {
        // States without an error are ignored. An error is shown, and loading is cleared
        // afterwards because a failed login leaves it set.
        viewModel.uiState.collect { state ->
            state.error?.let {
                showAuthError(it)
                viewModel.setLoading(false)
            }
        }
    }

    /**
     * Sends the Facebook token with locale and region to the server. A new sign-up, or a fan whose
     * signUpStatus is pending, goes to the sign-up request screen as FACEBOOK. Any other user gets
     * termsAccepted posted to the shared AuthViewModel. Any exception clears loading and goes to
     * handleLoginError.
     */
    private fun loginByFacebook(token: String) {
        lifecycleScope.valrezaLaunch {
            viewModel.setLoading(true)
            Log.info(TAG, "fb login loading")
            try {
                val locale = LocaleUtil.defaultLocaleInfo.languageCode
                // storedRegion wins. Otherwise the location service is asked, and null becomes an
                // empty region in the request.
                val region = storedRegion ?: ValrezaLocation.getRegionFromLocationService()
                val request = FacebookLoginRequest(token, locale, region ?: "")
                val loginResult = viewModel.loginByFacebook(request)!!
                Log.info(TAG, "fb login done: $loginResult")
                if (loginResult.isSignUp) {
                    navigateToSignUpRequest(SignUpType.FACEBOOK, loginResult)
                } else if (loginResult.user.userType == "fan" && loginResult.user.signUpStatus == "pending") {
                    navigateToSignUpRequest(SignUpType.FACEBOOK, loginResult)
                } else {
                    // postValue hands the value to the main thread, so this is valid whatever
                    // dispatcher the block runs on.
                    authViewModel?.termsAccepted?.postValue(true)
                }
            } catch (e: Exception) {
                Log.warnWithThrowable(TAG, "fb login failed", e)
                viewModel.setLoading(false)
                handleLoginError(e)
            }
        }
    }

    private fun loginByGoogle(token: String) {
        lifecycleScope.valrezaLaunch {
            viewModel.setLoading(true)
            Log.info(TAG, "google login loading")
            try {
                val locale = LocaleUtil.defaultLocaleInfo.languageCode
                val region = storedRegion ?: ValrezaLocation.getRegionFromLocationService()
                val request = GoogleLoginRequest(token, locale, region ?: "")
                val loginResult = viewModel.loginWithGoogleRequest(request)!!
                Log.info(TAG, "google login done: $loginResult")
                if (loginResult.isSignUp) {
                    navigateToSignUpRequest(SignUpType.GOOGLE, loginResult)
                } else if (loginResult.user.userType == "fan" && loginResult.user.signUpStatus == "pending") {
                    navigateToSignUpRequest(SignUpType.GOOGLE, loginResult)
                } else {
                    authViewModel?.termsAccepted?.postValue(true)
                }
            } catch (e: Exception) {
                Log.warnWithThrowable(TAG, "google login failed", e)
                viewModel.setLoading(false)
                handleLoginError(e)
            }
        }
    }

    /**
     * Shared by the Twitter and Apple web flows. The provider is mapped to a SignUpType only after
     * the server call. Any other provider throws IllegalArgumentException, which the catch below
     * turns into an alert through handleLoginError.
     */
    private fun loginBySocialAuth(oauthProvider: OauthProvider, token: String) {
        lifecycleScope.valrezaLaunch {
            viewModel.setLoading(true)
            Log.info(TAG, "${oauthProvider.id} login")
            try {
                val locale = LocaleUtil.defaultLocaleInfo.languageCode
                val region = storedRegion ?: ValrezaLocation.getRegionFromLocationService()
                val request = SocialAuthLoginRequest(token, locale, region ?: "")
                val loginResult = viewModel.loginBySocialAuth(oauthProvider, request)
                Log.info(TAG, "${oauthProvider.id} login done: $loginResult")
                val type = when (oauthProvider) {
                    OauthProvider.TWITTER -> SignUpType.TWITTER
                    OauthProvider.APPLE -> SignUpType.APPLE
                    else -> throw IllegalArgumentException("not available in login fragment")
                }
                if (loginResult.isSignUp) {
                    navigateToSignUpRequest(type, loginResult)
                } else if (loginResult.user.userType == "fan" && loginResult.user.signUpStatus == "pending") {
                    navigateToSignUpRequest(type, loginResult)
                } else {
                    authViewModel?.termsAccepted?.postValue(true)
                }
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "${oauthProvider.id} login failed", e)
                viewModel.setLoading(false)
                handleLoginError(e)
            }
        }
    }

    /**
     * An HttpException is parsed by AuthInputValidator. If that yields an undefinedAuthError, it
     * is shown as an auth error and no alert appears. Every other case falls through to the
     * generic alert with the exception message.
     */
    private fun handleLoginError(err: Exception) {
        if (err is HttpException) {
            // When the fragment is detached, the method returns without showing anything.
            val parsedError = AuthInputValidator.parseHttpException(err, context ?: return)
            parsedError.undefinedAuthError?.let {
                showAuthError(it)
                return
            }
        }
        showSocialLoginAlert(err.message)
    }

    private fun loginNoticeFlow(s: String) {
        binding.loginNoticeText.text = s
    }

    internal suspend fun showAlreadyExistEmailAuthUserDialog(): Boolean {
        val dialog = ConfirmBottomSheetDialogFragment.Factory.create(
            getString(R.string.email_verification_already_exist_email_auth_user_dialog_title),
            getString(R.string.email_verification_already_exist_email_auth_user_dialog_description),
            getString(R.string.email_verification_already_exist_email_auth_user_dialog_confirm_button),
            getString(R.string.email_verification_already_exist_email_auth_user_dialog_cancel_button),
            isCancelable = true,
        )
        dialog.show(parentFragmentManager, "alreadyExistEmailAuthUserDialog")
        val result = dialog.awaitResult()
        return result == ConfirmDialogResultType.ACCEPT
    }

    private fun showAuthError(err: AuthError) {
        // requireActivity throws if the fragment is no longer attached.
        to.valreza.android.utils.showAuthError(requireActivity(), err)
    }

    private fun registerForWebAuthActivityResult() {
        // Loading is cleared before branching. Success logs in with the returned provider and
        // token, Canceled does nothing, and any other result, including null, shows the default
        // error alert.
        webAuthLauncher = registerForActivityResult(WebAuthActivityContract()) { result: WebAuthActivityResult? ->
            Log.info(TAG, "result of WebAuthActivity, result $result")
            viewModel.setLoading(false)
            when (result) {
                is WebAuthActivityResult.Success -> {
                    loginBySocialAuth(result.oauthProvider, result.token)
                }

                is WebAuthActivityResult.Canceled -> {
                    // do nothing
                }

                else -> {
                    showSocialLoginAlert(getString(R.string.default_error_message))
                }
            }
        }
    }

    private fun requestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // request nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissions = listOf(
                    Manifest.permission.POST_NOTIFICATIONS,
            )
            permissionLauncher.launch(permissions.toTypedArray())
        }
    }
}
