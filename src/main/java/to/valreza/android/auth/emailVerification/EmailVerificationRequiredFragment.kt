/*
 * The first screen of the email verification flow (verificationRequired of email_verification,
 * argument loginInfo). It shows the address to verify and keeps the login info in the
 * activity-scoped EmailVerificationViewModel for the later steps. The verify button asks
 * EmailVerificationRequiredViewModel (made by ViewModelFactory with the login's password) to send
 * a code to that address; once it is sent, the nonce goes into the shared info and the code
 * screen opens. The update button opens the address change screen. The back button (shown when
 * the user came from the app) and the other-account button (shown when the user came from the
 * email login, see EmailVerificationRequiredUiState.isFromEmailLogin) close the flow.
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
import androidx.navigation.fragment.navArgs
import app.databinding.EmailVerificationRequiredFragmentBinding
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.navigateSafe
import to.valreza.android.utils.valrezaLaunchWithStart

class EmailVerificationRequiredFragment : Fragment() {

    companion object {
        const val TAG = "EmailVerificationRequired"
    }

    internal val args by navArgs<EmailVerificationRequiredArgs>()
    private val viewModel by viewModels<EmailVerificationRequiredViewModel> { ViewModelFactory(this) }
    private val verificationViewModel by activityViewModels<EmailVerificationViewModel>()
    private var _binding: EmailVerificationRequiredFragmentBinding? = null
    private val binding: EmailVerificationRequiredFragmentBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = EmailVerificationRequiredFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@EmailVerificationRequiredFragment.viewModel)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val loginInfo = args.loginInfo
        verificationViewModel.updateInfo(email = loginInfo.email, password = loginInfo.password)
        binding.currentEmail.text = loginInfo.email

        binding.backButton.setOnClickListener { requireActivity().finish() }
        binding.loginOtherAccountButton.setOnClickListener { requireActivity().finish() }
        binding.updateAuthEmailButton.setOnClickListener {
            findNavController().navigateSafe(EmailVerificationRequiredDirections.actionToAuthEmailUpdate())
        }
        binding.verificationButton.setOnClickListener {
            viewModel.sendEmailVerifyCode(verificationViewModel.info.email)
        }

        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    state.alertMessage?.let {
                        viewModel.clearAlert()
                        DefaultSnackbars.create(binding.root, it.message).show()
                    }
                    state.nonce?.let {
                        viewModel.clearSuccess()
                        verificationViewModel.updateInfo(nonce = it)
                    }
                    if (state.sent != null) {
                        viewModel.clearStatus()
                        findNavController().navigateSafe(EmailVerificationRequiredDirections.actionToCodeVerification())
                    }
                }
            }
        }
    }
}
