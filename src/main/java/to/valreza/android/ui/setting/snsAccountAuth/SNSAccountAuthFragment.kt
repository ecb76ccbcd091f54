/*
 * Shows and edits the user's linked social accounts inside the settings screen. Each row tap leads
 * to one of three places: an input dialog, a browser-based OAuth flow, or the Facebook login
 * callback. Taps arrive through listener objects on four adapters joined into one list, and every
 * path ends in a call on SNSAccountAuthViewModel. Results come back as LiveData, and the observers
 * in initAdapter push them into the matching adapter. The web auth launcher is registered in
 * onCreate and the Facebook callback in onCreateView, before any tap can start a flow, and the
 * loading flag is mirrored into the activity-wide SettingViewModel.
 */
package to.valreza.android.ui.setting.snsAccountAuth

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import app.databinding.FragmentSnsAuthBinding
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.FacebookCallback
import to.valreza.android.R
import to.valreza.android.auth.WebAuthActivityContract
import to.valreza.android.model.OauthProvider
import to.valreza.android.model.PlatformType
import to.valreza.android.model.WebAuthActivityInput
import to.valreza.android.model.WebAuthActivityResult
import to.valreza.android.ui.common.AddButtonListener
import to.valreza.android.ui.common.OtherButtonListener
import to.valreza.android.ui.common.SNSAuthAddButtonAdapter
import to.valreza.android.ui.common.SNSAuthOtherButtonAdapter
import to.valreza.android.ui.common.SNSAuthSnsButtonAdapter
import to.valreza.android.ui.common.SnsListener
import to.valreza.android.ui.setting.SettingActivity
import to.valreza.android.ui.setting.SettingViewModel
import to.valreza.android.utils.GroupedListAdapter
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.Log
import to.valreza.android.utils.SnackBarView
import to.valreza.android.utils.SnackbarController
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.valrezaLaunch

class SNSAccountAuthFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the !! reads below hold only while the
     * view exists.
     */
    private var binding: FragmentSnsAuthBinding? = null
    /**
     * Taken from the activity's ViewModelProvider in onCreate, so it is the same instance the
     * hosting activity and its other fragments receive.
     */
    private lateinit var settingVm: SettingViewModel
    /**
     * Scoped to this fragment; the factory passes the application, not the activity, to the
     * constructor.
     */
    private val vm: SNSAccountAuthViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SNSAccountAuthViewModel(requireActivity().application) as T
        }
    }
    /**
     * Assigned in onCreate; openWebAuth relies on that having happened first.
     */
    private lateinit var webAuthLauncher: ActivityResultLauncher<WebAuthActivityInput>

    /**
     * Created anew in each onCreateView; onActivityResult hands it the Facebook request codes,
     * for the callback object registered with it there.
     */
    private var callbackManager: CallbackManager? = null

    /**
     * Runs inputDialogOf in a coroutine; regex, oldValue and index default to null, and within
     * this fragment only INSTAGRAM passes a regex.
     */
    private fun openInputDialog(
        type: PlatformType,
        title: String,
        hint: String,
        regex: String? = null,
        oldValue: String? = null,
        index: Int? = null
    ) {
        lifecycleScope.valrezaLaunch {
            inputDialogOf(title = title, regex = regex, hint = hint, oldValue = oldValue, fragment = this@SNSAccountAuthFragment, type = type, index = index)
        }
    }

    private fun openWebAuth(type: PlatformType) {
        // Clears WebView cookies so the OAuth page opens without a session left over from an
        // earlier login.
        CookieManager.getInstance().removeAllCookies(null)
        // valueOf throws if OauthProvider has no constant with the same name; the only caller
        // passes TWITTER or TWITCH.
        val oauthProvider = OauthProvider.valueOf(type.name)
        lifecycleScope.valrezaLaunch {
            val token = vm.fetchOauthToken(oauthProvider)
            webAuthLauncher.launch(
                WebAuthActivityInput(oauthProvider, token)
            )
            // Loading is switched on once the launch is requested and switched off again in the
            // result callback set up by registerWebAuthLauncher.
            vm.setLoading(true)
        }
    }

    private fun registerWebAuthLauncher() {
        // registerForActivityResult must run before the fragment is started, which is why onCreate
        // calls this.
        webAuthLauncher = registerForActivityResult(WebAuthActivityContract()) { result ->
            Log.info(TAG, "result of WebAuthActivity, result $result")
            vm.setLoading(false)
            when (result) {
                is WebAuthActivityResult.Success -> {
                    // The provider is mapped back to PlatformType by name, the reverse of the
                    // mapping in openWebAuth.
                    vm.postAuthResult(PlatformType.valueOf(result.oauthProvider.name), result.token)
                }
                is WebAuthActivityResult.Canceled -> {
                    // pass
                }
                else -> {
                    // Any result other than success or cancel shows the generic error; a cancel
                    // shows nothing.
                    Toaster.showError(getString(R.string.default_error_message))
                }
            }
        }
    }

    /**
     * The flag drives the shared settings loading state and touches no view in this fragment.
     */
    private fun setSettingsVisible(show: Boolean) {
        settingVm.setLoading(show)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only Facebook request codes reach callbackManager, while every result still
        // goes on to the superclass.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        settingVm = ViewModelProvider(requireActivity()).get(SettingViewModel::class.java)
        registerWebAuthLauncher()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val nc = FragmentSnsAuthBinding.inflate(inflater)
        nc.lifecycleOwner = viewLifecycleOwner
        binding = nc
        callbackManager = CallbackManager.Factory.create()
        // The anonymous callback is registered against the fresh callbackManager on the
        // LoginManager, so results fed in by onActivityResult reach these three methods.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onError(error: FacebookException) {
                Log.errorWithThrowable(TAG, "fb login err", error)
                // An error is logged and shows the default toast; a cancel is only logged.
                Toaster.showError()
            }

            override fun onSuccess(result: LoginResult) {
                val token = result.accessToken.token
                Log.debug(TAG, "fb login success")
                // The access token goes to vm.postProfile in a fragment
                // coroutine; the outcome returns through vm.profile to otherAuthListAdapter.
                this@SNSAccountAuthFragment.lifecycleScope.valrezaLaunch {
                    vm.postProfile(token)
                }
            }

            override fun onCancel() {
                Log.debug(TAG, "fb login cancel")
            }
        })

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        InAppEventTracker.track { }

        binding!!.doneButton.visibility = View.GONE

        // Adapters and observers are in place before fetchSnsAccounts starts loading the accounts
        // they show.
        initAdapter()

        vm.fetchSnsAccounts()

        (activity as SettingActivity).setToolbarTitle(getString(R.string.sns_account_auth))
    }

    /**
     * Builds four adapters, joins them into one list and connects each ViewModel LiveData to the
     * adapter method that displays it.
     */
    private fun initAdapter() {
        val snsAuthListAdapter =
            SNSAuthSnsButtonAdapter(
                viewLifecycleOwner,
                vm,
                object : SnsListener {
                    override fun onSnsValueChanged(platformType: PlatformType, oldValue: String?) {
                        InAppEventTracker.track { platformType }

                        // INSTAGRAM and YOUTUBE ask for a username with the Instagram hint; every
                        // other platform asks for a profile with the generic hint.
                        val (title, hint) = when (platformType) {
                            PlatformType.INSTAGRAM, PlatformType.YOUTUBE ->
                                Pair(
                                    getString(R.string.sns_auth_dialog_username),
                                    getString(R.string.sns_auth_dialog_hint_instagram)
                                )
                            else -> Pair(
                                getString(R.string.sns_auth_dialog_profile),
                                getString(R.string.sns_auth_dialog_hint_other)
                            )
                        }

                        // With a non-empty oldValue every platform goes to addSnsAuthPair; e.g.
                        // TWITTER with oldValue "abc" never reaches openWebAuth, while TWITTER
                        // with null or "" does.
                        if (!oldValue.isNullOrEmpty()) {
                            lifecycleScope.valrezaLaunch {
                                vm.addSnsAuthPair(
                                    this@SNSAccountAuthFragment, platformType, title, hint, oldValue
                                )
                            }
                        } else {
                            // Platforms not listed here, such as OTHER, do nothing on this path.
                            when (platformType) {
                                PlatformType.INSTAGRAM -> {
                                    // The regex accepts only ASCII letters, digits, underscores
                                    // and dots, plus the empty string because of the *:
                                    // "my.name_1" matches, "my-name" does not.
                                    openInputDialog(
                                        platformType,
                                        title,
                                        hint,
                                        regex = "^[a-zA-Z0-9_.]*$"
                                    )
                                }
                                // These two platforms take the OAuth web flow instead of a typed
                                // value.
                                PlatformType.TWITTER, PlatformType.TWITCH -> {
                                    openWebAuth(platformType)
                                }
                                PlatformType.YOUTUBE,
                                PlatformType.AFREECATV,
                                PlatformType.TIKTOK -> {
                                    openInputDialog(platformType, title, hint)
                                }
                                else -> {
                                    // pass
                                }
                            }
                        }
                    }
                }
            )

        // Holds the Facebook row; its listener ignores pos and oldValue and leaves the whole
        // update to vm.updateFacebookAuth.
        val facebookAuthAdapter =
            SNSAuthOtherButtonAdapter(
                viewLifecycleOwner,
                vm,
                object : OtherButtonListener {
                    override fun onProfileChanged(pos: Int, oldValue: String?) {
                        InAppEventTracker.track { }

                        lifecycleScope.valrezaLaunch {
                            vm.updateFacebookAuth(this@SNSAccountAuthFragment)
                        }
                    }
                }
            )

        val otherAuthListAdapter =
            SNSAuthOtherButtonAdapter(
                viewLifecycleOwner,
                vm,
                object : OtherButtonListener {
                    override fun onProfileChanged(pos: Int, oldValue: String?) {
                        InAppEventTracker.track { }

                        lifecycleScope.valrezaLaunch {
                            // Besides the row position and old value, the Facebook adapter is
                            // handed over as well.
                            vm.updateOtherAuth(
                                this@SNSAccountAuthFragment,
                                oldValue,
                                pos,
                                facebookAuthAdapter
                            )
                        }
                    }
                }
            )

        // A tap always opens the profile dialog for PlatformType.OTHER, with no regex.
        val addAdapter =
            SNSAuthAddButtonAdapter(
                viewLifecycleOwner,
                object : AddButtonListener {
                    override fun onAddClicked() {
                        openInputDialog(
                            PlatformType.OTHER,
                            getString(R.string.sns_auth_dialog_profile),
                            getString(R.string.sns_auth_dialog_hint_other)
                        )
                    }
                }
            )
        // The adapters are combined in this order: platform accounts, Facebook, other accounts,
        // then the add row.
        binding!!.snsList.adapter =
            GroupedListAdapter(listOf(snsAuthListAdapter, facebookAuthAdapter, otherAuthListAdapter, addAdapter))
        // Rows start from vm.snsItems; their values are filled in later by the snsAuthList and
        // authResult observers.
        snsAuthListAdapter.submitList(vm.snsItems)

        vm.snsAuthList.observe(viewLifecycleOwner) { snsAuthListAdapter.addSnsAuthInfos(it) }
        vm.facebookId.observe(viewLifecycleOwner) { facebookAuthAdapter.updateFacebookAuth(it) }
        vm.otherNames.observe(viewLifecycleOwner) { otherAuthListAdapter.addOtherAuths(it) }
        vm.authResult.observe(viewLifecycleOwner) { snsAuthListAdapter.addSnsAuthPair(it) }
        vm.profile.observe(viewLifecycleOwner) { otherAuthListAdapter.addOtherAuth(it) }
        // position and indexValue both address a row of the other-accounts adapter, one removing
        // it and the other updating it.
        vm.position.observe(viewLifecycleOwner) {
            otherAuthListAdapter.removeOtherAuthAt(it)
        }
        vm.indexValue.observe(viewLifecycleOwner) {
            otherAuthListAdapter.updateOtherAuthAt(it)
        }
        vm.message.observe(viewLifecycleOwner) {
            SnackBarView.create(binding!!.root, it).show()
        }
        // The add row's placeholder shows only while the list of other accounts is empty.
        vm.otherItems.observe(viewLifecycleOwner) {
            addAdapter.setPlaceholderVisible(it.isEmpty())
        }
        // Loading state reaches the activity-wide SettingViewModel through setSettingsVisible.
        vm.loading.observe(viewLifecycleOwner) {
            Log.debug(TAG, "isLoading: $it")
            setSettingsVisible(it) }
    }

    companion object {
        private const val TAG = "SNSAccountAuthFragment"

        /**
         * The log tag and the view model, for the helper functions in this package that act on
         * the fragment from outside its body.
         */
        fun getTag() = TAG

        fun getViewModelOf(fragment: SNSAccountAuthFragment) = fragment.vm
    }
}
