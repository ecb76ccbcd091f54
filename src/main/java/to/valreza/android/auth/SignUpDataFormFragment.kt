/*
 * Collects the profile data for a sign-up (gender, nickname, agreement links) and forwards every
 * input to a view model built from the navigation payload. Clicks and text edits call view-model
 * setters, submit delegates to the view model, and two coroutines collect its state while the
 * fragment is started. The binding exists only between onCreateView and onDestroyView. Back
 * presses are blocked while input is disabled; for email sign-ups they ask for confirmation before
 * popping back to the email screen.
 */
package to.valreza.android.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.fragment.app.Fragment
import app.databinding.SignUpDataFormBinding
import to.valreza.android.R
import to.valreza.android.api.model.SignUpRequest
import to.valreza.android.api.model.SignUpType
import to.valreza.android.model.SignUpDataFormGender
import to.valreza.android.ui.dialog.ConfirmBottomSheetDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.utils.ExternalBrowserHelper
import to.valreza.android.utils.InAppEventTracker
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.navigateSafe

class SignUpDataFormFragment : Fragment() {

    companion object {
        const val TAG = "SignUpDataForm"
    }

    /**
     * The factory ignores modelClass and always builds this view model from the payload argument.
     * The cast is valid only because this property requests exactly that type.
     */
    internal val viewModel: SignUpDataFormViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                SignUpDataFormViewModel(navArgs.payload) as T
        }
    }

    private val navArgs by navArgs<SignUpDataFormFragmentArgs>()
    /**
     * Assigned in onCreate from the same payload the view model receives; handleBackPressed reads
     * it, so back handling must not run before onCreate.
     */
    private lateinit var signUpRequest: SignUpRequest

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        signUpRequest = navArgs.payload
    }

    private var _binding: SignUpDataFormBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    internal val binding: SignUpDataFormBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Setting the view lifecycle owner lets data-binding expressions in the layout update from
        // the view model only while the view exists.
        _binding = SignUpDataFormBinding.inflate(inflater).apply {
            viewModel = this@SignUpDataFormFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // System back goes through the same guard as the on-screen back button. Tying the callback
        // to the view lifecycle removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleBackPressed()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here keeps the fragment from holding views after the view
        // hierarchy is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener { handleBackPressed() }

        binding.femaleButton.setOnClickListener { viewModel.setGender(SignUpDataFormGender.FEMALE) }
        binding.maleButton.setOnClickListener { viewModel.setGender(SignUpDataFormGender.MALE) }

        binding.showDetailService.setOnClickListener {
            ExternalBrowserHelper.openExternalBrowserUrl(requireContext(), ValrezaUrl.getInstance().termsUrl)
        }
        binding.showDetailPrivacy.setOnClickListener {
            ExternalBrowserHelper.openExternalBrowserUrl(requireContext(), ValrezaUrl.getInstance().privacyUrl)
        }
        binding.showDetailMarketing.setOnClickListener {
            ExternalBrowserHelper.openExternalBrowserUrl(requireContext(), ValrezaUrl.getInstance().marketingUrl)
        }

        // Every edit pushes the whole current text to the view model; null text is skipped.
        binding.nicknameInput.addTextChangedListener { text ->
            if (text != null) viewModel.setNickname(text.toString())
        }
        // Setting empty text fires the listener above, so the view model's nickname also becomes
        // "".
        binding.nicknameClearButton.setOnClickListener { binding.nicknameInput.setText("") }

        binding.submitButton.setOnClickListener { viewModel.submit() }

        initUiStateObserver()

        initNicknameInput()

        InAppEventTracker.trackInAppEvent { signupUserInfoPvEvent() }
    }

    private fun handleBackPressed() {
        // Back does nothing while the current state reports input disabled.
        if (!viewModel.uiState.value.isInputEnabled) return

        // Only email sign-ups get the confirm-and-return path; every other type leaves the screen
        // unchanged.
        when (signUpRequest.type) {
            SignUpType.EMAIL -> {
                goBackToEmailSignUp()
            }
            else -> {
            }
        }
    }

    internal fun navigateToNextStep() {
        val action = SignUpDataFormFragmentDirections.actionToAfterSignUpCelebRecommendScreen()
        findNavController().navigateSafe(action)
    }

    private fun goBackToEmailSignUp() {
        // 이메일 회원가입 화면으로 돌아가기 전 확인 다이얼로그 표시
        lifecycleScope.valrezaLaunchWithStart {
            // Runs in a coroutine because awaitResult below suspends. The dialog is attached to
            // the parent fragment manager under a tag built from this fragment's tag.
            val afterSubmitDialog = ConfirmBottomSheetDialogFragment.create(
                getString(R.string.sign_up_by_email_go_back_dialog_title),
                positive = getString(R.string.sign_up_by_email_go_back_dialog_positive),
                negative = getString(R.string.sign_up_by_email_go_back_dialog_negative)
            ).also { dialog ->
                dialog.show(parentFragmentManager, "${this.getTag()}.goBackToLoginMain")
            }

            // Only ACCEPT navigates; popping to emailSignUpScreen with inclusive false leaves that
            // screen on top. Any other result keeps the user on this form.
            when (afterSubmitDialog.awaitResult()) {
                ConfirmDialogResultType.ACCEPT -> {
                    findNavController().popBackStack(R.id.emailSignUpScreen, false)
                }
                else -> {
                }
            }
        }
    }

    private fun initNicknameInput() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            // Collection starts each time the fragment reaches STARTED and is cancelled when it
            // stops, so hidden screens do not process state.
            this@SignUpDataFormFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted state reapplies the prohibited-word highlighting, even when only
                // other fields changed.
                viewModel.uiState.collect { state ->
                    binding.nicknameInput.showProhibitedWords(state.usedProhibitedWordsInNickname)
                }
            }
        }
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            this@SignUpDataFormFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectUiState(this@SignUpDataFormFragment)
            }
        }
    }

    /**
     * Must be called from a coroutine. ACCEPT reports true and DECLINE reports false to the view
     * model; any other result leaves it untouched.
     */
    internal suspend fun showAdultCertificationDialog() {
        // 성인인증 확인 BottomSheet 띄우기
        val adultCertDialog = ConfirmBottomSheetDialogFragment.create(
            title = getString(R.string.adult_cert_abroad_title),
            body = getString(R.string.adult_cert_abroad_desc),
            negative = getString(R.string.adult_cert_abroad_no_button)
        ).also { dialog ->
            dialog.show(parentFragmentManager, "adultCertFromSignUpDataForm")
        }

        when (adultCertDialog.awaitResult()) {
            ConfirmDialogResultType.ACCEPT -> {
                viewModel.confirmAdultCertified(true)
            }
            ConfirmDialogResultType.DECLINE -> {
                viewModel.confirmAdultCertified(false)
            }
            else -> {
            }
        }
    }
}
