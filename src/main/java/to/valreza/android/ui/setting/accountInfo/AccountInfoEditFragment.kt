/*
 * Runs the account-info edit screen: it binds a view model to the inflated layout and turns that
 * model's state and one-shot events into view, navigation and dialog actions. onCreateView creates
 * the binding. onViewCreated then starts two collectors. The first loads or clears the sign-up
 * icon from uiState. The second routes each uiEvent to a private helper that navigates, opens the
 * email app or date picker, shows a snackbar or vibrates. onResume reloads data every time the
 * screen returns. The binding exists only between onCreateView and onDestroyView, so every helper
 * that touches currentBinding must run inside that window.
 */
package to.valreza.android.ui.setting.accountInfo

import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import app.databinding.AccountInfoEditBinding
import org.threeten.bp.Instant
import to.valreza.android.ui.dialog.DateTimePickerDialogFragment
import to.valreza.android.ui.model.setting.AccountInfoEditUiEvent
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.Log
import to.valreza.android.utils.SnackbarController
import to.valreza.android.utils.SnackbarMessage
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.navigateSafe

class AccountInfoEditFragment : Fragment() {

    /**
     * Set to null in onDestroyView so the fragment does not hold the destroyed view tree;
     * currentBinding throws a NullPointerException if read while it is null.
     */
    private var binding: AccountInfoEditBinding? = null
    private val viewModel: AccountInfoEditViewModel by viewModels()

    private val currentBinding: AccountInfoEditBinding
        get() = binding!!

    private fun openAccountDeleteSurvey() {
        val navController = findNavController()
        val action = AccountInfoFragmentDirections.actionAccountInfoEditFragmentToAccountDeleteSurveyFragment()
        navController.navigateSafe(action)
    }

    private fun openEmailApp(email: String) {
        val intent = IntentUtils.getInstance().getEmailVerificationIntent(requireContext(), email)
        startActivity(intent)
    }

    /**
     * Runs on the fragment's lifecycleScope rather than the view's. If show returns null the
     * coroutine ends without a change, and only a non-null picked date reaches updateBirthday.
     */
    private fun openDateTimePickerDialog(defaultDate: Instant?) {
        lifecycleScope.valrezaLaunch {
            val dialog = DateTimePickerDialogFragment.show(
                fragmentManager = parentFragmentManager,
                defaultDateTime = defaultDate,
                isDateOnly = false,
            ) ?: return@valrezaLaunch

            val date = dialog.awaitResult()
            if (date != null) {
                viewModel.updateBirthday(date)
            }
        }
    }

    private fun finishIfNoBackStack() {
        // popBackStack returns false when there was nothing to pop; in that case the whole
        // activity is finished, so back and exit still close the screen.
        val isLastBack = !findNavController().popBackStack()
        if (isLastBack) {
            requireActivity().finish()
        }
    }

    private fun showDefaultSnackbar(message: String) {
        (
            SnackbarMessage.create(currentBinding.root, message)
        ).show()
    }

    /**
     * Error messages use the DefaultSnackbars style, while showDefaultSnackbar above uses
     * SnackbarMessage; both attach to the current root view.
     */
    private fun showErrorSnackbar(message: String?) {
        (
            DefaultSnackbars.create(currentBinding.root, message)
        ).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = AccountInfoEditBinding.inflate(inflater).apply {
            // Data-binding observers follow the view lifecycle, so they stop when the view is
            // destroyed even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@AccountInfoEditFragment.viewModel
        }
        return currentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the data after returning from the email app, the
        // survey or another screen.
        viewModel.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            // Both collectors run only while the view is at least STARTED; they are cancelled on
            // stop and started again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                valrezaLaunch {
                    viewModel.uiState.collect {
                        Log.debug(TAG, "uiState: $it")

                        // A null icon clears the Glide target so that an icon from an earlier
                        // state is not left on screen.
                        val iconResId = it.signUpInfo?.iconResId
                        if (iconResId != null) {
                            Glide.with(requireContext())
                                .load(iconResId)
                                .into(currentBinding.signUpInfoIcon)
                        } else {
                            Glide.with(requireContext()).clear(currentBinding.signUpInfoIcon)
                        }
                    }
                }
                valrezaLaunch {
                    viewModel.uiEvent.collect { event ->
                        if (event == null) return@collect

                        // Null events are skipped. Clearing the event before acting on it marks it
                        // consumed, so collecting the same value again does not repeat a
                        // navigation or snackbar.
                        viewModel.clearEvent()

                        when (event) {
                            is AccountInfoEditUiEvent.OpenDateTimePickerDialog -> openDateTimePickerDialog(defaultDate = event.defaultDate)

                            is AccountInfoEditUiEvent.GoToEmailVerification -> openEmailApp(email = event.email)

                            is AccountInfoEditUiEvent.GoToAccountDeleteSurvey -> openAccountDeleteSurvey()

                            is AccountInfoEditUiEvent.OnBackButtonPressed -> finishIfNoBackStack()

                            is AccountInfoEditUiEvent.ShowErrorMessage -> showErrorSnackbar(event.message)

                            is AccountInfoEditUiEvent.ShowDefaultMessage -> showDefaultSnackbar(event.message)

                            is AccountInfoEditUiEvent.PerformHapticFeedback -> {
                                // FLAG_IGNORE_GLOBAL_SETTING plays the REJECT vibration on the
                                // birthday field even when the system haptic-feedback setting is
                                // off.
                                currentBinding.birthdayLayout.performHapticFeedback(
                                    HapticFeedbackConstants.REJECT,
                                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING,
                                )
                            }

                            is AccountInfoEditUiEvent.Exit -> finishIfNoBackStack()
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Tag for the uiState debug log lines.
         */
        const val TAG: String = "AccountInfoEdit"
    }
}
