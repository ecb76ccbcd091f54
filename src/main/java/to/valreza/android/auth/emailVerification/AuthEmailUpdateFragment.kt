/*
 * Changes the address to verify (authEmailUpdate of email_verification). It shows the current
 * address from the activity-scoped EmailVerificationViewModel and sends a code to the new one
 * through AuthEmailUpdateViewModel; the binding shows the field state, the error text, the clear
 * button and the button's enabled state from the view model's uiState. Once the code is sent, the
 * new address and the nonce go into the shared info and the code screen opens. An address already
 * used by a Google account is reported in a snackbar and the form is ready again; alerts become
 * snackbars. Each one-off field is cleared through the view model before it is handled.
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
import app.databinding.FragmentAuthEmailUpdateBinding
import to.valreza.android.R
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.hideKeyboard
import to.valreza.android.utils.navigateSafe
import to.valreza.android.utils.valrezaLaunchWithStart

class AuthEmailUpdateFragment : Fragment() {

    companion object {
        const val TAG = "AuthEmailUpdate"
    }

    private val viewModel by viewModels<AuthEmailUpdateViewModel>()
    private val verificationViewModel by activityViewModels<EmailVerificationViewModel>()
    private var _binding: FragmentAuthEmailUpdateBinding? = null
    private val binding: FragmentAuthEmailUpdateBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAuthEmailUpdateBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@AuthEmailUpdateFragment.viewModel)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emailUpdateOld.text = verificationViewModel.info.email
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        binding.emailInput.setOnTextChangedListener { viewModel.setEmailEmpty(it.isEmpty()) }
        binding.emailClearButton.setOnClickListener { binding.emailInput.setText("") }
        binding.verificationButton.setOnClickListener {
            hideKeyboard()
            viewModel.sendEmailVerificationCode(
                verificationViewModel.info.email,
                binding.emailInput.text.toString().trim()
            )
        }

        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    state.alertMessage?.let {
                        viewModel.clearInputs()
                        DefaultSnackbars.create(binding.root, it.message).show()
                    }
                    if (state.alreadyExistsGoogle != null) {
                        viewModel.clearNonce()
                        viewModel.showReady()
                        DefaultSnackbars.create(
                            binding.root,
                            getString(R.string.auth_email_update_already_exist_google)
                        ).show()
                    }
                    state.nonce?.let {
                        viewModel.clearStatus()
                        verificationViewModel.updateInfo(
                            newEmail = binding.emailInput.text.toString().trim(),
                            nonce = it
                        )
                    }
                    if (state.codeSent != null) {
                        viewModel.clearAlert()
                        viewModel.showReady()
                        findNavController().navigateSafe(EmailUpdateDirections.toCodeVerification())
                    }
                }
            }
        }
    }
}
