/*
 * Sets a new password with the reset token that the phone verification step got
 * (findPasswordByPhoneNumbReset of find_password_nav, argument "token"). The new password is
 * checked by AuthInputValidator.validatePassword and against its confirmation; a valid pair goes to
 * ResetPasswordByPhoneViewModel.resetPassword with inProgress set around the call (the binding
 * shows the progress bar and disables the button from it). On success a snackbar confirms the
 * change and the outer find-password screen returns to the phone login screen; a failure shows the
 * server's message (or the default error) under the password field.
 */
package to.valreza.android.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import kotlin.coroutines.cancellation.CancellationException
import app.databinding.FindPasswordByPhoneBinding
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.hideKeyboard
import to.valreza.android.utils.valrezaLaunchWithStart

class FindPasswordByPhoneNumbResetFragment : Fragment() {

    companion object {
        const val TAG = "FindPasswordByPhoneReset"
    }

    private val args by navArgs<FindPasswordByPhoneNumbResetFragmentArgs>()
    private val viewModel by viewModels<ResetPasswordByPhoneViewModel>()
    private var _binding: FindPasswordByPhoneBinding? = null
    private val binding: FindPasswordByPhoneBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FindPasswordByPhoneBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@FindPasswordByPhoneNumbResetFragment.viewModel)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showError(binding.errorPassword, null)
        showError(binding.errorPasswordConfirm, null)
        binding.submitButton.setOnClickListener { onSubmitClick() }
    }

    private fun onSubmitClick() {
        val password = binding.passwordInput.text.toString()
        val passwordConfirm = binding.passwordConfirmInput.text.toString()
        val passwordErrors = AuthInputValidator.validatePassword(requireContext(), password)
        showError(binding.errorPassword, passwordErrors.firstOrNull()?.let {
            it.message ?: getString(R.string.default_error_message)
        })
        val confirmError = if (password != passwordConfirm) {
            getString(R.string.find_password_reset_error_not_matching)
        } else {
            null
        }
        showError(binding.errorPasswordConfirm, confirmError)
        if (passwordErrors.isNotEmpty() || confirmError != null) return

        hideKeyboard()
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            viewModel.setInProgress(true)
            try {
                viewModel.resetPassword(args.token, password)
                DefaultSnackbars.create(
                    requireActivity().findViewById(android.R.id.content),
                    getString(R.string.find_password_reset_done)
                ).show()
                // This screen sits in the find-password screen's own nav host; that screen takes
                // the user back to the phone login screen.
                (parentFragment?.parentFragment as? FindPasswordByPhoneNumbFragment)?.navigateBackToPhoneLogin()
            } catch (e: CancellationException) {
                throw e
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "resetPassword failed, api", e)
                showError(binding.errorPassword, e.apiError?.desc ?: getString(R.string.default_error_message))
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "resetPassword failed", e)
                ValrezaSentry.capture(e)
                showError(binding.errorPassword, getString(R.string.default_error_message))
            } finally {
                viewModel.setInProgress(false)
            }
        }
    }

    private fun showError(view: TextView, message: String?) {
        view.visibility = if (message.isNullOrBlank()) View.GONE else View.VISIBLE
        view.text = message
    }
}
