/*
 * Third step of an email sign-up (emailSignUpPasswordScreen): the user sets a password, which
 * EmailSignUpPasswordViewModel checks. A valid one goes into AuthViewModel.signUpInfo with the
 * device's locale and region, and the sign-up form opens with the whole EmailSignUpRequest (the
 * account is created when that form is submitted).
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
import app.databinding.FragmentEmailSignUpPasswordBinding
import to.valreza.android.api.model.SignUpRequest
import to.valreza.android.api.model.SignUpType
import to.valreza.android.utils.LocaleUtil
import to.valreza.android.utils.ValrezaLocation
import to.valreza.android.utils.navigateSafe
import to.valreza.android.utils.valrezaLaunchWithStart

class EmailSignUpPasswordFragment : Fragment() {

    private val viewModel by viewModels<EmailSignUpPasswordViewModel>()
    /**
     * Shared with the earlier steps; it already holds the address and nonce, and this screen adds
     * the password, locale and country.
     */
    private val authViewModel by activityViewModels<AuthViewModel>()
    private var _binding: FragmentEmailSignUpPasswordBinding? = null
    private val binding: FragmentEmailSignUpPasswordBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentEmailSignUpPasswordBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@EmailSignUpPasswordFragment.viewModel)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        // With the 8-character rule, "abcdefg" (7) marks the password invalid and "abcdefgh" (8)
        // marks it valid; the status is set back to ready on each edit before that check.
        binding.passwordInput.setOnTextChangedListener {
            viewModel.setStatusReady()
            // The view model's rule asks for 8 characters or more.
            viewModel.setPasswordValid(it.length >= 8)
        }
        binding.passwordVisibilityButton.setOnClickListener { viewModel.togglePasswordVisibility() }
        // The raw text is sent without trimming, so leading or trailing spaces count as password
        // characters.
        binding.nextButton.setOnClickListener { viewModel.onPasswordChanged(binding.passwordInput.text.toString()) }
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    if (state.isShowingText) binding.passwordInput.showPassword() else binding.passwordInput.hidePassword()
                    val password = state.validPassword
                    // Navigation needs both a result and a kept password; a result alone does
                    // nothing.
                    if (state.result != null && password != null) {
                        // Cleared before the hand-off so a later emission of the same state does
                        // not run it again.
                        viewModel.clearPassword()
                        // The network's region code is preferred; only when it is null is the
                        // region asked of the location service.
                        val country = LocaleUtil.getNetworkRegionCode(requireContext())
                            ?: ValrezaLocation.getRegionFromLocationService()
                        authViewModel.updateSignUpInfo(
                            password = password,
                            locale = LocaleUtil.defaultLocaleInfo.languageCode,
                            country = country,
                        )
                        // If signUpInfo cannot form an email request, return@collect skips only
                        // this emission and collection goes on.
                        val request = authViewModel.signUpInfo.toEmailSignUpRequest() ?: return@collect
                        // The EMAIL type is what makes the form show its back button, and its
                        // email request is the one the form's view model uses to create the
                        // account on submit.
                        findNavController().navigateSafe(
                            EmailSignUpPasswordScreenDirections.actionToSignUpDataFormFragment(
                                SignUpRequest(SignUpType.EMAIL, request)
                            )
                        )
                    }
                }
            }
        }
    }
}
