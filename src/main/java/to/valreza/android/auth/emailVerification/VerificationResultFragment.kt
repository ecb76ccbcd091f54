/*
 * The last screen of the email verification flow (verificationResult of email_verification). When
 * the flow began at the email login (the shared EmailVerificationViewModel holds the password),
 * the confirm button logs in again through EmailVerificationResultViewModel.emailLogin with the
 * verified address, and a successful login opens the main screen in a new task, leaving the auth
 * screens behind. Otherwise (the app asked for the verification) confirm just closes the flow.
 * Alerts become snackbars.
 */
package to.valreza.android.auth.emailVerification

import android.content.Intent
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
import app.databinding.FragmentEmailVerificationResultBinding
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.valrezaLaunchWithStart

class VerificationResultFragment : Fragment() {

    companion object {
        const val TAG = "VerificationResult"
    }

    private val viewModel by viewModels<EmailVerificationResultViewModel>()
    private val verificationViewModel by activityViewModels<EmailVerificationViewModel>()
    private var _binding: FragmentEmailVerificationResultBinding? = null
    private val binding: FragmentEmailVerificationResultBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEmailVerificationResultBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            setViewModel(this@VerificationResultFragment.viewModel)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener {
            val info = verificationViewModel.info
            val password = info.password
            if (password != null) {
                binding.confirmButton.isEnabled = false
                viewModel.emailLogin(info.newEmail ?: info.email, password)
            } else {
                requireActivity().finish()
            }
        }

        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    state.alertMessage?.let {
                        viewModel.clearAlert()
                        binding.confirmButton.isEnabled = true
                        DefaultSnackbars.create(binding.root, it.message).show()
                    }
                    if (state.result != null) {
                        viewModel.clearResult()
                        val activity = requireActivity()
                        activity.startActivity(
                            IntentUtils.getInstance().getMainIntent(activity)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        )
                        activity.finish()
                    }
                }
            }
        }
    }
}
