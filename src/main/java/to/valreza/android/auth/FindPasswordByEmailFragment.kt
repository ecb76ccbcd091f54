/*
 * Asks for a password reset mail by email address (findPasswordByEmailScreen of auth_nav). The
 * address is checked locally first; a valid one goes to FindPasswordViewModel.findPasswordByEmail
 * through the host AuthActivity's runAuthAction, so only one auth request runs at a time. When the
 * server takes the request, a snackbar says the mail was sent and the screen goes back to the
 * email login screen; a failure shows the server's message (or the default error) under the field.
 * The toolbar's back button and the login text go back as well.
 */
package to.valreza.android.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlin.coroutines.cancellation.CancellationException
import app.databinding.FindPasswordByEmailBinding
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.hideKeyboard
import to.valreza.android.utils.valrezaLaunchWithStart

class FindPasswordByEmailFragment : Fragment() {

    companion object {
        const val TAG = "FindPasswordByEmail"
    }

    private val viewModel by viewModels<FindPasswordViewModel>()
    private var _binding: FindPasswordByEmailBinding? = null
    private val binding: FindPasswordByEmailBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FindPasswordByEmailBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@FindPasswordByEmailFragment.viewModel)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.loginButton.setOnClickListener { findNavController().popBackStack() }
        binding.submitButton.setOnClickListener { onSubmitClick() }
        showError(null)
    }

    private fun onSubmitClick() {
        val email = binding.emailField.text.toString().trim()
        val errors = AuthInputValidator.validateEmail(requireContext(), email)
        if (errors.isNotEmpty()) {
            showError(errors.first().message ?: getString(R.string.default_error_message))
            return
        }
        showError(null)
        hideKeyboard()
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            (requireActivity() as AuthActivity).runAuthAction {
                binding.submitButton.isEnabled = false
                try {
                    viewModel.findPasswordByEmail(email)
                    // Shown on the activity's content view: this screen's view goes away with the pop.
                    DefaultSnackbars.create(
                        requireActivity().findViewById(android.R.id.content),
                        getString(R.string.find_password_by_email_sent)
                    ).show()
                    findNavController().popBackStack()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: ValrezaApiErrorException) {
                    Log.errorWithThrowable(TAG, "findPasswordByEmail failed, api", e)
                    showError(e.apiError?.desc ?: getString(R.string.default_error_message))
                } catch (e: Exception) {
                    Log.errorWithThrowable(TAG, "findPasswordByEmail failed", e)
                    ValrezaSentry.capture(e)
                    showError(getString(R.string.default_error_message))
                } finally {
                    _binding?.submitButton?.isEnabled = true
                }
            }
        }
    }

    private fun showError(message: String?) {
        binding.errorTextForEmailField.apply {
            visibility = if (message.isNullOrBlank()) View.GONE else View.VISIBLE
            text = message
        }
    }
}
