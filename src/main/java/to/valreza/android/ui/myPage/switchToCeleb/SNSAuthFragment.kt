/*
 * Runs the SNS-verification step of switching to a celeb account, where the user links social
 * profiles before finishing the switch. Tapping a row either opens a text-input dialog or starts
 * an external OAuth web login, and the results come back through SNSAuthViewModel LiveData that
 * the three list adapters observe. The fragment's loading flag is mirrored into the
 * activity-scoped SwitchToCelebViewModel, so the activity can show progress. The done button is
 * enabled once at least one link exists; it merges all links and submits them, then closes the
 * activity on success.
 */
package to.valreza.android.ui.myPage.switchToCeleb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.fragment.app.Fragment
import app.databinding.FragmentSnsAuthBinding
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.SnsAuthInfo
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
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.GroupedListAdapter
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.Log
import to.valreza.android.utils.SnackBarView
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.valrezaLaunch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SNSAuthFragment : Fragment() {
    private val binding get() = _binding!!
    private var _binding: FragmentSnsAuthBinding? = null

    /**
     * Activity-scoped view model obtained in onCreate, so it must not be read before that point.
     */
    private lateinit var sharedVm: SwitchToCelebViewModel

    /**
     * Fragment-scoped view model that owns the SNS links, the "other" profile links, the loading
     * state and the messages.
     */
    internal val viewModel: SNSAuthViewModel by viewModels(
        factoryProducer = { SNSAuthViewModelFactory(this) }
    )

    /**
     * Optional parameters default to null, which means no input rule, no preset text, no length
     * limit and no row index.
     */
    private fun openInputDialog(
        type: PlatformType,
        title: String,
        hint: String,
        regex: String? = null,
        oldValue: String? = null,
        wordLimit: Int? = null,
        index: Int? = null,
    ) {
        // Runs in the fragment's lifecycleScope because showInputDialog is called as a
        // suspending call.
        lifecycleScope.valrezaLaunch {
            showInputDialog(
                title = title,
                regex = regex,
                wordLimit = wordLimit,
                hint = hint,
                oldValue = oldValue,
                from = this@SNSAuthFragment,
                platformType = type,
                index = index
            )
        }
    }

    private fun openWebAuth(type: PlatformType) {
        // Clears WebView cookies so the web login does not start with a session left from an
        // earlier login.
        CookieManager.getInstance().removeAllCookies(null)
        // valueOf throws if the PlatformType name has no matching OauthProvider; only TWITTER and
        // TWITCH are routed here.
        val provider = OauthProvider.valueOf(type.name)
        // The token fetch suspends, and the auth activity launches only after it returns. Loading
        // is set to true after the launch and reset in the result callback.
        lifecycleScope.valrezaLaunch {
            val token = viewModel.fetchOauthToken(provider)
            webAuthLauncher.launch(WebAuthActivityInput(provider, token))
            viewModel.setLoading(true)
        }
    }


    /**
     * Builds the sections of the grouped list, wires each row's listener to a dialog or a web
     * login, and binds view-model LiveData to adapter updates.
     */
    private fun setupAdapters() {
        val snsListener = object : SnsListener {
            override fun onSnsValueChanged(
                platformType: PlatformType,
                oldValue: String?
            ) {
                Log.debug(TAG, "onClickPreset: $platformType oldValue: $oldValue")
                InAppEventTracker.track { SnsPresetClickEvent(platformType) }
                // Instagram asks for a username, while every other platform asks for a profile
                // link.
                val (title, hint) = if (platformType == PlatformType.INSTAGRAM) {
                    getString(R.string.sns_auth_dialog_username) to getString(R.string.sns_auth_dialog_hint_instagram)
                } else {
                    getString(R.string.sns_auth_dialog_profile) to getString(R.string.sns_auth_dialog_hint_other)
                }

                // A non-empty oldValue means the row already holds a value, so it goes to the edit
                // flow. The return skips the new-entry branch below, and the null/empty check
                // guarantees the non-null assertion.
                if (oldValue.isNullOrEmpty().not()) {
                    lifecycleScope.valrezaLaunch {
                        updatePresetValue(
                            context = this@SNSAuthFragment,
                            platformType = platformType,
                            title = title,
                            hint = hint,
                            oldValue = oldValue!!
                        )
                    }
                    return
                }

                when (platformType) {
                    PlatformType.INSTAGRAM -> {
                        // The regex allows only letters, digits, underscore and dot, e.g.
                        // "my.name_1" passes and "my name" fails, with at most 30 characters.
                        openInputDialog(
                            type = platformType,
                            title = title,
                            hint = hint,
                            regex = "^[a-zA-Z0-9_.]*$",
                            wordLimit = 30
                        )
                    }
                    // These platforms are verified through OAuth rather than typed input.
                    PlatformType.TWITTER,
                    PlatformType.TWITCH -> openWebAuth(platformType)
                    PlatformType.YOUTUBE,
                    PlatformType.TIKTOK,
                    PlatformType.AFREECATV -> openInputDialog(
                        type = platformType,
                        title = title,
                        hint = hint
                    )
                    else -> {
                    }
                }
            }
        }

        val snsAuthAdapter = SNSAuthSnsButtonAdapter(
            viewLifecycleOwner,
            viewModel,
            snsListener
        )

        val otherButtonListener = object : OtherButtonListener {
            // Fires for a row in the "other" section and passes that row's position and current
            // value to the update flow.
            override fun onProfileChanged(pos: Int, oldValue: String?) {
                Log.debug(TAG, "onClickOther: $pos")
                InAppEventTracker.track { OtherAuthClickEvent }
                lifecycleScope.valrezaLaunch {
                    updateOtherProfile(
                        context = this@SNSAuthFragment,
                        oldValue = oldValue,
                        pos = pos
                    )
                }
            }

        }
        val otherAdapter = SNSAuthOtherButtonAdapter(
            viewLifecycleOwner,
            viewModel,
            otherButtonListener
        )

        // The add button always opens a blank dialog for a new OTHER profile.
        val addButtonListener = object : AddButtonListener {
            override fun onAddClicked() {
                Log.debug(TAG, "onClickAdd")
                openInputDialog(
                    type = PlatformType.OTHER,
                    title = getString(R.string.sns_auth_dialog_profile),
                    hint = getString(R.string.sns_auth_dialog_hint_other)
                )
            }

        }

        val addButtonAdapter = SNSAuthAddButtonAdapter(
            viewLifecycleOwner,
            addButtonListener
        )
        // The three section adapters are passed in this order: SNS rows, other-profile rows, add
        // button.
        val groupedListAdapter = GroupedListAdapter(
            listOf(
                snsAuthAdapter,
                otherAdapter,
                addButtonAdapter
            )
        )

        binding.snsList.adapter = groupedListAdapter

        // SNS rows start from the view model's fixed item list, and later changes arrive through
        // the observers below.
        snsAuthAdapter.submitList(viewModel.snsItems)

        // Each observer turns one kind of view-model event into an adapter change: a new SNS link,
        // a new other item, removal by position, or an update by index.
        viewModel.authResult.observe(viewLifecycleOwner) {
            snsAuthAdapter.addSnsAuthItem(it)
        }
        viewModel.addedOtherItem.observe(viewLifecycleOwner) {
            otherAdapter.addOtherAuthItem(it)
        }
        viewModel.position.observe(viewLifecycleOwner) {
            otherAdapter.removeOtherAuthItem(it)
        }
        viewModel.indexValue.observe(viewLifecycleOwner) {
            otherAdapter.updateOtherAuthItem(it)
        }
        // The whole other-items list goes to the add button, which decides its own enabled state
        // from it.
        viewModel.otherItems.observe(viewLifecycleOwner) {
            addButtonAdapter.setAddButtonEnabled(it)
        }
        viewModel.message.observe(viewLifecycleOwner) {
            SnackBarView.create(binding.root, it).show()
        }

        // Recomputes whenever either source changes; e.g. 0 SNS links plus 1 other profile gives
        // 1, which enables the button.
        ValrezaTransformations.joinLiveData(
            viewModel.snsAuthMap,
            viewModel.otherItems
        ).observe(viewLifecycleOwner) { (snsMap, otherItems) ->
            binding.doneButton.isEnabled = snsMap.size + otherItems.size >= 1
        }

        binding.doneButton.setOnClickListener {
            viewModel.setLoading(true)
            onDoneButtonClicked()
        }
    }

    /**
     * Combines the SNS links with the other profiles converted to SnsAuthInfo.Other and submits
     * them. An empty result only shows a snackbar.
     */
    private fun onDoneButtonClicked() {
        // Copies the map values into a mutable list so the other entries can be appended.
        val authList = viewModel.snsAuthMap.value?.values?.toMutableList() ?: ArrayList()
        val otherAuth = viewModel.otherItems.value?.map {
            SnsAuthInfo.Other(
                visibleName = it.profile,
                type = PlatformType.OTHER
            )
        } ?: emptyList()
        authList.addAll(otherAuth)

        if (authList.isEmpty()) {
            Log.warn(TAG, "authList is empty")
            val root = binding.root
            DefaultSnackbars.create(
                root,
                getString(R.string.default_error_message)
            ).show()
            return
        }

        InAppEventTracker.track { DoneButtonClickedEvent(authList) }

        lifecycleScope.valrezaLaunch {
            try {
                // The shared loading flag is set for the whole request and cleared in finally,
                // whatever the outcome.
                sharedVm.loadingState.value = true
                // The submission runs on the IO dispatcher, and the toast and finish run after it
                // returns.
                withContext(Dispatchers.IO) {
                    completeSwitchToCeleb(
                        context = this@SNSAuthFragment,
                        snsAuthInfos = authList
                    )
                }

                Toaster.makeToastFromResId(
                    R.string.celeb_switch_complete_toast_message,
                    Toast.LENGTH_SHORT
                )
                    .show()

                // On success the whole switch flow closes by finishing the host activity.
                requireActivity().finish()
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to complete switchToCeleb, api", e)
                Toaster.showError(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to complete switchToCeleb", e)
                Toaster.showError(getString(R.string.default_error_message))
                ValrezaSentry.capture(e)
            } finally {
                viewModel.setLoading(false)
                sharedVm.loadingState.value = false
            }
        }
    }

    private lateinit var webAuthLauncher: ActivityResultLauncher<WebAuthActivityInput>

    /**
     * Result handler for the web login. It clears loading, registers a successful token under the
     * matching PlatformType, ignores cancellation and shows an error for any other result.
     */
    private fun registerForWebAuthResult() {
        webAuthLauncher = registerForActivityResult(WebAuthActivityContract()) { result ->
            Log.info(TAG, "result of WebAuthActivity, result $result")
            viewModel.setLoading(false)
            when (result) {
                is WebAuthActivityResult.Success -> viewModel.registerBySocialAuth(
                    PlatformType.valueOf(result.oauthProvider.name),
                    result.token
                )
                is WebAuthActivityResult.Canceled -> {
                    // NO-OP
                }
                else -> Toaster.showError(getString(R.string.default_error_message))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires an attached activity, so it is done in onCreate, together with registering the
        // launcher before the fragment starts.
        sharedVm = ViewModelProvider(requireActivity())[SwitchToCelebViewModel::class.java]
        registerForWebAuthResult()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // The binding is inflated here and released in onDestroyView, and `binding` throws if it is
        // read while `_binding` is null.
        _binding = FragmentSnsAuthBinding.inflate(inflater)
        // Lets data-binding expressions in the layout follow the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        InAppEventTracker.track { ViewCreatedEvent }
        // Starts disabled until the joined LiveData in setupAdapters reports at least one link.
        binding.doneButton.isEnabled = false
        // Forwards this fragment's loading state to the activity-wide flag.
        viewModel.loading.observe(viewLifecycleOwner) {
            sharedVm.loadingState.value = it
        }
        setupAdapters()
    }

    companion object {
        const val TAG = "SNSAuthFragment"
    }
}
