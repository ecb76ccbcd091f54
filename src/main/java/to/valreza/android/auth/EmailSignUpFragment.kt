/*
 * First step of an email sign-up (emailSignUpScreen): the user types an address and
 * EmailSignUpViewModel checks it and has a verification code sent. The nonce of that code, with the
 * address, goes into the activity-scoped AuthViewModel's signUpInfo, and the verify screen opens.
 * Alerts become snackbars; the field shows the view model's validation state.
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
import app.databinding.FragmentEmailSignUpBinding
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.navigateSafe
import to.valreza.android.utils.valrezaLaunchWithStart

class EmailSignUpFragment : Fragment() {

    private val viewModel by viewModels<EmailSignUpViewModel>()
    /**
     * Scoped to the activity, so the address and nonce stored here are still there for the verify
     * and password screens after navigation replaces this fragment.
     */
    private val authViewModel by activityViewModels<AuthViewModel>()
    private var _binding: FragmentEmailSignUpBinding? = null
    /**
     * This getter throws outside the span from onCreateView to onDestroyView, because _binding is
     * null before the view exists and after it is destroyed.
     */
    private val binding: FragmentEmailSignUpBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentEmailSignUpBinding.inflate(inflater).apply {
            // Lets the layout's bound view-model values follow the view's lifecycle rather than
            // the fragment's.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@EmailSignUpFragment.viewModel)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so a fragment on the back stack does not keep its destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        binding.emailClearButton.setOnClickListener { binding.emailInput.setText("") }
        binding.emailInput.setOnTextChangedListener {
            // Every edit reports whether the field is now empty and clears any earlier validation
            // error, so a stale message does not stay while the user types.
            viewModel.setEmpty(it.isEmpty())
            viewModel.clearError()
        }
        binding.nextButton.setOnClickListener {
            viewModel.validateUserEmail(binding.emailInput.text.toString().trim())
        }
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    state.alertMessage?.let {
                        // The alert is cleared before it is shown, so the same state seen again
                        // when collection restarts does not show the snackbar twice.
                        viewModel.clearAlert()
                        DefaultSnackbars.create(binding.root, it.message).show()
                    }
                    state.result?.let { nonce ->
                        viewModel.clearNonce()
                        // The address is read again from the field and trimmed as at validation,
                        // so it matches the checked one only if the text has not changed since
                        // Next was pressed.
                        authViewModel.updateSignUpInfo(email = binding.emailInput.text.toString().trim(), nonce = nonce)
                        findNavController().navigateSafe(EmailSignUpScreenDirections.actionToEmailSignUpVerifyScreen())
                    }
                }
            }
        }
    }
}
