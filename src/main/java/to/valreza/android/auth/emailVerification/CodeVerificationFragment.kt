/*
 * Checks the six-digit code mailed to the address being verified (codeVerification of
 * email_verification). The address, password and nonce come from the activity-scoped
 * EmailVerificationViewModel; EmailCodeVerificationViewModel checks the code and resends it. The
 * screen is Ready once it opens (the previous screen sent the code); the code field reports
 * whether all six digits are in, and editing after an error makes the form Ready again. The
 * verify button is enabled by EmailSignUpVerifyUiState.isNextButtonEnabled; an error shows under
 * the field (the binding shows that text from isErrTextVisible) and marks the field, a resend
 * shows the "code sent" snackbar, and a verified code opens the result screen. Alerts become
 * snackbars.
 */
package to.valreza.android.auth.emailVerification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.databinding.EmailCodeVerificationFragmentBinding
import to.valreza.android.R
import to.valreza.android.model.EmailSignUpVerifyStatus
import to.valreza.android.ui.common.AuthCallback
import to.valreza.android.ui.common.AuthCodeInputField
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.SnackbarMessage
import to.valreza.android.utils.navigateSafe
import to.valreza.android.utils.valrezaLaunchWithStart

class CodeVerificationFragment : Fragment() {

    companion object {
        const val TAG = "CodeVerification"
        private const val CODE_LENGTH = 6
    }

    private val viewModel by viewModels<EmailCodeVerificationViewModel>()
    private val verificationViewModel by activityViewModels<EmailVerificationViewModel>()
    private var _binding: EmailCodeVerificationFragmentBinding? = null
    private val binding: EmailCodeVerificationFragmentBinding get() = _binding!!

    /**
     * Held here because the code field keeps its listener only through a soft reference.
     */
    private val codeCallback = object : AuthCallback {
        override fun onError(msg: String?) {}

        override fun onAuthCode(code: String) {
            viewModel.setFilled(true)
        }

        override fun onAuthCodeRevoked(code: String) {}

        override fun onAuthCodeChanged(code: String) {
            if (viewModel.uiState.value.verificationStatus is EmailSignUpVerifyStatus.Error) {
                viewModel.setStatus(EmailSignUpVerifyStatus.Ready)
            }
            viewModel.setFilled(code.length == CODE_LENGTH)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = EmailCodeVerificationFragmentBinding.inflateViewWithRoot(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@CodeVerificationFragment.viewModel)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val info = verificationViewModel.info
        binding.emailCodeVerificationDesc.text =
            getString(R.string.email_code_verification_description, info.newEmail ?: info.email)
        if (viewModel.uiState.value.verificationStatus == EmailSignUpVerifyStatus.Init) {
            viewModel.setStatus(EmailSignUpVerifyStatus.Ready)
        }

        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        binding.codeInputView.setListener(codeCallback)
        binding.verificationButton.setOnClickListener {
            binding.codeInputView.clearFocusAndHideKeyboard()
            viewModel.checkEmailVerifyCode(binding.codeInputView.getAuthCode(), verificationViewModel.info)
        }
        binding.resendButton.setOnClickListener {
            val current = verificationViewModel.info
            viewModel.sendEmailVerifyCode(current.newEmail ?: current.email, isResend = true)
        }

        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    state.alertMessage?.let {
                        viewModel.reset()
                        DefaultSnackbars.create(binding.root, it.message).show()
                    }
                    if (state.successMessage != null) {
                        viewModel.clearResendMessage()
                        viewModel.setStatus(EmailSignUpVerifyStatus.Ready)
                        SnackbarMessage.create(binding.root, getString(R.string.verification_code_sent)).show()
                    }
                    if (state.result != null) {
                        viewModel.clearError()
                        findNavController().navigateSafe(CodeVerificationDirections.toVerificationResult())
                    }

                    val status = state.verificationStatus
                    if (status is EmailSignUpVerifyStatus.Error) {
                        binding.verificationCodeErrText.text =
                            status.message ?: getString(R.string.error_msg_invalid_verification_code)
                    }
                    binding.codeInputView.state = when (status) {
                        is EmailSignUpVerifyStatus.Error -> AuthCodeInputField.AuthCodeInputFieldState.ERROR
                        is EmailSignUpVerifyStatus.Loading -> AuthCodeInputField.AuthCodeInputFieldState.DISABLED
                        else -> AuthCodeInputField.AuthCodeInputFieldState.READY
                    }
                    binding.resendButton.isEnabled = status !is EmailSignUpVerifyStatus.Loading
                    binding.verificationButton.isEnabled = state.isNextButtonEnabled()
                }
            }
        }
    }
}
