/*
 * Second step of an email sign-up (emailSignUpVerifyScreen): the user types the code sent to the
 * address kept in AuthViewModel.signUpInfo, and EmailSignUpVerifyViewModel checks it against the
 * nonce kept there. A resend asks for a new code and keeps its new nonce. Once the code is verified
 * the password screen opens.
 */
package to.valreza.android.auth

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
import app.databinding.FragmentEmailSignUpVerifyBinding
import to.valreza.android.model.EmailSignUpVerifyStatus
import to.valreza.android.ui.common.AuthCallback
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.navigateSafe
import to.valreza.android.utils.valrezaLaunchWithStart

/**
 * Implements AuthCallback so the PIN field, given this fragment as its listener, reports code
 * entry, removal and edits to the methods at the end of the class.
 */
class EmailSignUpVerifyFragment : Fragment(), AuthCallback {

    private val viewModel by viewModels<EmailSignUpVerifyViewModel>()
    private val authViewModel by activityViewModels<AuthViewModel>()
    private var _binding: FragmentEmailSignUpVerifyBinding? = null
    private val binding: FragmentEmailSignUpVerifyBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentEmailSignUpVerifyBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@EmailSignUpVerifyFragment.viewModel)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once per view; the resend and check listeners below capture this value.
        val email = authViewModel.signUpInfo.email.orEmpty()
        // The sign-up screen before this one has sent the code already.
        if (viewModel.uiState.value.verificationStatus == EmailSignUpVerifyStatus.Init) {
            // Only Init is moved to Ready, so a view rebuilt over the same view model keeps
            // whatever status it had reached.
            viewModel.setStatus(EmailSignUpVerifyStatus.Ready)
        }
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        binding.pinInputField.setListener(this)
        // A resend's new nonce comes back through state.nonce and is stored in signUpInfo by the
        // collector below.
        binding.resendVerifyCodeButton.setOnClickListener { viewModel.sendEmailVerifyCode(email, isResend = true) }
        binding.nextButton.setOnClickListener {
            // The nonce is read at click time, not when the view was created, so after a resend
            // the check uses the newest nonce.
            viewModel.checkEmailVerifyCode(email, authViewModel.signUpInfo.nonce.orEmpty(), binding.pinInputField.getAuthCode())
        }
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    state.alertMessage?.let {
                        // The view model is reset before the snackbar shows, so the alert is not
                        // shown again when the state is collected again.
                        viewModel.reset()
                        DefaultSnackbars.create(binding.root, it.message).show()
                    }
                    // A resend success message is only cleared here; nothing is shown for it.
                    state.successMessage?.let { viewModel.clearResendMessage() }
                    state.nonce?.let {
                        // Clearing first means each new nonce is written to signUpInfo once,
                        // replacing the one from the first screen.
                        viewModel.clearNonce()
                        authViewModel.updateSignUpInfo(nonce = it)
                    }
                    if (state.result != null) {
                        // Cleared before navigating, so going back from the password screen does
                        // not forward the user again.
                        viewModel.clearVerified()
                        findNavController().navigateSafe(EmailSignUpVerifyScreenDirections.actionToEmailSignUpPasswordScreen())
                    }
                }
            }
        }
    }

    /**
     * Errors reported by the PIN field are ignored.
     */
    override fun onError(msg: String?) {}

    override fun onAuthCode(code: String) {
        // onAuthCode sets the filled flag and onAuthCodeRevoked clears it, so the view model
        // tracks whether a whole code is entered.
        viewModel.setFilled(true)
    }

    override fun onAuthCodeRevoked(code: String) {
        viewModel.setFilled(false)
    }

    override fun onAuthCodeChanged(code: String) {
        // Any edit after a failed check moves the status from Error back to Ready; other statuses
        // are left unchanged.
        if (viewModel.uiState.value.verificationStatus is EmailSignUpVerifyStatus.Error) {
            viewModel.setStatus(EmailSignUpVerifyStatus.Ready)
        }
    }
}
