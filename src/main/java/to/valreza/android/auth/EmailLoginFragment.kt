/*
 * Signs a user in with an email address and a password (emailLoginScreen of auth_nav). The input
 * goes to EmailLoginViewModel.logInByEmail through the host AuthActivity's runAuthAction; the
 * fragment renders the view model's uiState: field errors show under the fields, alerts become
 * snackbars, a required email verification opens the verification screen with the entered
 * address, and a result posts termsAccepted to the activity-scoped AuthViewModel, which lets
 * AuthActivity proceed. The sign-up and find-password texts open their screens.
 */
package to.valreza.android.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.databinding.EmailLoginBinding
import to.valreza.android.R
import to.valreza.android.model.EmailVerificationLoginInfo
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.hideKeyboard
import to.valreza.android.utils.navigateSafe
import to.valreza.android.utils.valrezaLaunchWithStart

/**
 * No overview needed beyond the header; binds EmailLoginViewModel to the layout and reacts to each
 * emitted state.
 */
class EmailLoginFragment : Fragment() {

    companion object {
        const val TAG = "EmailLogin"
    }

    /**
     * Scoped to this fragment, so field errors and password visibility reset when the screen is
     * left; the sign-in result goes to the activity-scoped authViewModel.
     */
    private val viewModel by viewModels<EmailLoginViewModel>()
    /**
     * Null if onCreateView ran with no activity attached; a result then only clears the state and
     * hides the keyboard.
     */
    private var authViewModel: AuthViewModel? = null
    private var _binding: EmailLoginBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; touching it outside that span throws
     * NullPointerException.
     */
    private val binding: EmailLoginBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.let {
            authViewModel = ViewModelProvider(it).get(AuthViewModel::class.java)
        }
        _binding = EmailLoginBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@EmailLoginFragment.viewModel)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's back arrow pops only this screen off auth_nav, returning to the previous
        // sign-in screen.
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.submitButton.setOnClickListener { onSubmitClick() }
        binding.signUpButton.setOnClickListener {
            findNavController().navigateSafe(EmailLoginScreenDirections.actionEmailLoginScreenToEmailSignUpScreen())
        }
        binding.findPasswordButton.setOnClickListener {
            findNavController().navigateSafe(EmailLoginScreenDirections.actionEmailLoginScreenToFindPasswordByEmailScreen())
        }
        binding.passwordVisibilityButton.setOnClickListener { viewModel.togglePasswordVisibility() }
        // Typing in either field clears both fields' errors, so a stale message disappears on the
        // first edit.
        binding.emailField.setOnTextChangedListener { viewModel.clearInputErrors() }
        binding.passwordField.setOnTextChangedListener { viewModel.clearInputErrors() }
        observeUiState()
    }

    private fun onSubmitClick() {
        // The email is trimmed but the password is sent as typed, so spaces in a password still
        // count.
        val email = binding.emailField.text.toString().trim()
        val password = binding.passwordField.text.toString()
        // Launched in the fragment's lifecycleScope, not the view's, so a login in progress
        // continues if the view is destroyed while the fragment lives.
        lifecycleScope.valrezaLaunchWithStart {
            (requireActivity() as AuthActivity).runAuthAction {
                viewModel.logInByEmail(email, password)
            }
        }
    }

    private fun observeUiState() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    state.alertMessage?.let {
                        DefaultSnackbars.create(binding.root, it.message).show()
                        viewModel.dismissAlert()
                    }
                    if (state.result != null) {
                        // The result is cleared before termsAccepted is posted, so a re-collected
                        // state does not post it again.
                        viewModel.clearLoginSuccess()
                        this@EmailLoginFragment.hideKeyboard()
                        authViewModel?.termsAccepted?.postValue(true)
                    }
                    if (state.forceEmailVerification != null) {
                        // The flag is cleared first, so returning to this screen does not navigate
                        // to verification a second time.
                        viewModel.clearEmailVerificationRequired()
                        // Built from the fields' current text at the moment this state arrives,
                        // with the same trimming that onSubmitClick applies.
                        val loginInfo = EmailVerificationLoginInfo(
                            binding.emailField.text.toString().trim(),
                            binding.passwordField.text.toString(),
                        )
                        findNavController().navigateSafe(
                            EmailLoginScreenDirections.actionEmailLoginScreenToEmailVerification(loginInfo)
                        )
                    }
                    binding.errorTextForEmailField.apply {
                        // A blank or null email error hides the text, so "" shows no message.
                        visibility = if (state.emailInputError.isNullOrBlank()) View.GONE else View.VISIBLE
                        text = state.emailInputError
                    }
                    binding.errorTextForPasswordField.apply {
                        // Only null hides the password error; "" shows the field with
                        // R.string.default_error_message, and a non-blank string is shown as
                        // given.
                        visibility = if (state.passwordInputError == null) View.GONE else View.VISIBLE
                        state.passwordInputError?.let {
                            text = if (it.isBlank()) getString(R.string.default_error_message) else it
                        }
                    }
                    // Applied on every emission, so the field always matches the view model's
                    // visibility flag, including after a restart.
                    if (state.isShowingText) binding.passwordField.showPassword() else binding.passwordField.hidePassword()
                }
            }
        }
    }
}
