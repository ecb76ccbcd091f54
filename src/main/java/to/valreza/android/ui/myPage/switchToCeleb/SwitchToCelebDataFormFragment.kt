/*
 * Runs one form screen of a multi-step flow. It fills the form from navigation arguments and an
 * activity-scoped shared view model, and it locks the gender and birthday inputs that already have
 * values. Data goes from the arguments into the shared view model, then into the form view model's
 * initialize call, and comes back to the view through LiveData observers that set the selected and
 * enabled states. The next button starts a coroutine that may wait on a confirmation dialog before
 * it navigates, and errors on that path end as inline agency-code text or as a toast. The binding
 * exists only between onCreateView and onDestroyView.
 */
package to.valreza.android.ui.myPage.switchToCeleb

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers

import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeFormatter

import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.ui.dialog.ConfirmDialogFragment
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.Validator
import to.valreza.android.utils.addValidator
import to.valreza.android.utils.navigateSafe
import to.valreza.android.utils.observeSingle
import to.valreza.android.utils.valrezaLaunch

import androidx.core.content.ContextCompat

import app.databinding.SwitchToCelebDataFormBinding

import androidx.fragment.app.Fragment

class SwitchToCelebDataFormFragment : Fragment() {

    /**
     * Scoped to this fragment and holds the form's own state, while sharedVm is scoped to the
     * activity, so other screens in the same activity see the same instance.
     */
    private val viewmodel: SwitchToCelebDataFormViewModel by viewModels()
    private val args: SwitchToCelebDataFormFragmentArgs by navArgs()
    /**
     * Assigned in onCreate, so it must not be read earlier. onCreateView relies on it already
     * being set.
     */
    private lateinit var sharedVm: SwitchToCelebViewModel
    private var _binding: SwitchToCelebDataFormBinding? = null
    /**
     * Throws if read outside the view's lifetime, that is, before onCreateView assigns _binding or
     * after onDestroyView clears it.
     */
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedVm = ViewModelProvider(requireActivity()).get(SwitchToCelebViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding gets viewLifecycleOwner so that its LiveData expressions stop updating once
        // the view is destroyed, even if the fragment itself lives on.
        _binding = SwitchToCelebDataFormBinding.inflate(inflater).apply {
            lifecycleOwner = viewLifecycleOwner
            formViewModel = viewmodel
            formHandler = sharedVm
        }

        // Arguments overwrite the shared values only when they are present. A null argument keeps
        // whatever an earlier screen stored.
        args.birth?.let { sharedVm.setBirthday(it) }
        args.gender?.let { sharedVm.setGender(it) }

        // loadingState stays true for the whole initialization and is reset in finally, so the
        // indicator clears on success, on failure and on cancellation alike.
        lifecycleScope.valrezaLaunch {
            try {
                sharedVm.loadingState.value = true
                Log.verbose(TAG, "sharedVm.birthday is ${sharedVm.getBirthday()}")
                Log.verbose(TAG, "sharedVm.gender is ${sharedVm.getGender()}")
                // Must run before the branches below, which read the same shared values. For
                // example, gender "female" from the arguments ends with both gender buttons
                // disabled.
                viewmodel.initialize(sharedVm.getGender(), sharedVm.getBirthday())
                // Values already known from the shared view model can no longer be edited
                if (sharedVm.getGender() != null) {
                    binding.maleButton.isEnabled = false
                    binding.femaleButton.isEnabled = false
                } else {
                    binding.maleButton.isEnabled = true
                    binding.femaleButton.isEnabled = true
                }

                if (sharedVm.getBirthday() != null) {
                    binding.birthdayEditText.isClickable = false
                    binding.birthdayEditText.isEnabled = false
                    binding.birthdayEditText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorTextGrey
                        )
                    )
                } else {
                    binding.birthdayEditText.isClickable = true
                    binding.birthdayEditText.isEnabled = true
                    binding.birthdayEditText.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorTextBlack
                        )
                    )
                }
            } catch (e: CancellationException) {
                // Cancellation only logs a warning and leaves the activity open.
                Log.warnThrowable(TAG, e)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to initialize", e)
                Toaster.showError()
                ValrezaSentry.capture(e)
                // Any other failure shows an error toast, reports to Sentry and then closes the
                // whole host activity.
                finishActivity()
            } finally {
                sharedVm.loadingState.value = false
            }
        }

        viewmodel.applicationStatus.observe(viewLifecycleOwner) {
            // Only the exact value "pending" ends the flow. Every other status is ignored here.
            if (it == "pending") {
                Toaster.makeToastFromResId(R.string.celeb_switch_pending, Toast.LENGTH_SHORT).show()
                finishActivity()
            }
        }

        viewmodel.gender.observe(viewLifecycleOwner) {
            // Any value other than "female" or "male", including null, leaves the current
            // selection unchanged.
            when (it) {
                "female" -> {
                    binding.maleButton.isSelected = false
                    binding.femaleButton.isSelected = true
                }
                "male" -> {
                    binding.maleButton.isSelected = true
                    binding.femaleButton.isSelected = false
                }
            }
        }

        viewmodel.gender.observeSingle(viewLifecycleOwner) {
            Log.verbose(TAG, "gender observeOnce, it is $it")
            // A non-empty gender delivered here disables both gender buttons, in addition to the
            // check made after initialize.
            if (!it.isNullOrEmpty()) {
                binding.maleButton.isEnabled = false
                binding.femaleButton.isEnabled = false
            }
        }

        binding.femaleButton.setOnClickListener {
            Log.verbose(TAG, "female_button isEnabled  ${it.isEnabled}")
            viewmodel.gender.value = "female"
        }
        binding.maleButton.setOnClickListener {
            Log.verbose(TAG, "male_button isEnabled  ${it.isEnabled}")
            viewmodel.gender.value = "male"
        }
        binding.nextButton.setOnClickListener {
            // The agency check runs before navigation. An exception thrown by the dialog step or
            // by navigation goes to handleError instead of escaping the coroutine.
            lifecycleScope.valrezaLaunch(Dispatchers.Main) {
                try {
                    // The payload the last step sends is checked by the server and kept in the
                    // shared view model first.
                    val payload = viewmodel.buildPayload()
                    viewmodel.validateData(payload)
                    sharedVm.setPayload(payload)
                    checkAgencyCode {
                        navigateNext()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    handleError(e)
                }
            }
        }
        // A click on the option layout sets the flag to true, and only the separate "No" button
        // sets it back to false.
        binding.optionLayout.setOnClickListener { viewmodel.setSexualContentIncluded(true) }
        binding.isSexualContentIncludedNoButton.setOnClickListener {
            viewmodel.setSexualContentIncluded(
                false
            )
        }
        binding.seeAllText.setOnClickListener {
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(ValrezaUrl.getInstance().termsUrl)
            ).also {
                startActivity(it)
            }
        }
        binding.birthdayEditText.setOnClickListener {
            // The starting date is always 2000-01-01 at midnight UTC. What happens with it is
            // decided by applyBirthday in the form view model.
            val initialDate = Instant.from(
                DateTimeFormatter.ISO_OFFSET_DATE_TIME.parse("2000-01-01T00:00:00Z")
            )
            lifecycleScope.valrezaLaunch(Dispatchers.IO) {
                viewmodel.applyBirthday(initialDate)
            }
        }
        viewmodel.nextBtnEnabled.observe(viewLifecycleOwner) {
            Log.verbose(TAG, "nextBtnEnabled, it is $it")
            // The next button's enabled state follows the view model's value and nothing else.
            binding.nextButton.isEnabled = it
        }

        viewmodel.requiredFields.observe(viewLifecycleOwner) {
        }

        viewmodel.birthday.observe(viewLifecycleOwner) {
        }

        viewmodel.gender.observe(viewLifecycleOwner) {
        }

        // Each validator writes its result as a boolean flag in the form view model. On success it
        // clears and hides the message under the field, and on error it shows the message text.
        val nicknameValidator = Validator.forNickname(requireContext())
            .success {
                viewmodel.genderValid.value = true
                binding.nicknameValidationText.text = ""
                binding.nicknameValidationText.visibility = View.GONE
            }
            .error { errMsg ->
                viewmodel.genderValid.value = false
                binding.nicknameValidationText.text = errMsg
                binding.nicknameValidationText.visibility = View.VISIBLE
            }
        // Connects the validator to the edit text, so its callbacks fire for that field's input.
        binding.nicknameEditText.addValidator(nicknameValidator)

        val usernameValidator = Validator.forUsername(requireContext())
            .success {
                viewmodel.birthdayValid.value = true
                binding.usernameValidationText.text = ""
                binding.usernameValidationText.visibility = View.GONE
            }
            .error { errMsg ->
                viewmodel.birthdayValid.value = false
                binding.usernameValidationText.text = errMsg
                binding.usernameValidationText.visibility = View.VISIBLE
            }
        binding.usernameEditText.addValidator(usernameValidator)

        return binding.root
    }

    /**
     * Finishes the host activity instead of popping only this fragment, so the whole flow is left.
     */
    private fun finishActivity() {
        requireActivity().finish()
    }

    private fun navigateNext() {
        val action =
            SwitchToCelebDataFormFragmentDirections
                .actionSwitchToCelebUploadFragment()
        findNavController().navigateSafe(action)
    }

    private fun handleError(e: Exception) {
        // Cleared first so that an earlier agency-code message does not stay visible when a
        // different error arrives. Three outcomes follow: an apiError named "noAgencyCode" shows
        // its desc inline, an apiError with another name shows its desc as a toast, and a missing
        // apiError shows the exception message as a toast.
        binding.agencyValidationText.text = ""
        if (e is ValrezaApiErrorException) {
            val apiError = e.apiError
            when {
                apiError == null -> {
                    showToast(e.message)
                }
                apiError.name == "invalidAgencyCode" || apiError.name == "noAgencyCode" -> {
                    binding.agencyValidationText.text = apiError.desc
                }
                else -> {
                    showToast(apiError.desc)
                }
            }
        } else {
            showToast(e.message)
        }
    }

    private fun showToast(message: String? = null) {
        // A null message falls back to the default_error_message string.
        Toaster.makeToastWithDuration((message ?: getString(R.string.default_error_message)), Toast.LENGTH_SHORT).show()
    }


    /**
     * 대리등록 코드를 쓰지 않았을 경우 경고 (ConfirmationDialog)
     */
    private suspend fun checkAgencyCode(onAcceptCallback: () -> Unit) {
        // A null useAgency counts as false.
        val isUsingAgencyCode = viewmodel.useAgency.value ?: false
        val isBlank = viewmodel.suggestedAgencyCode.value.isNullOrBlank()

        Log.info(TAG, "checkAgencyCode, isUsingAgencyCode: $isUsingAgencyCode, isBlank: $isBlank")
        // The dialog appears only when agency use is on and the code is null or blank. For
        // example, useAgency true with code "   " shows the dialog, while useAgency false proceeds
        // at once.
        if (!isUsingAgencyCode || !isBlank) {
            onAcceptCallback()
        } else {
            ConfirmDialogFragment.newInstance(
                body = getString(R.string.switch_to_celeb_empty_agency_code_warning)
            ).apply {
                show(this@SwitchToCelebDataFormFragment.requireActivity().supportFragmentManager, TAG)
            }.awaitResult().also {
                if (it == ConfirmDialogResultType.ACCEPT) {
                    onAcceptCallback()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that the destroyed view is not retained through the binding.
        _binding = null
    }

    companion object {
        /**
         * Used as the log tag and also as the fragment tag of the confirmation dialog.
         */
        const val TAG = "SwitchToCelebDataForm"
    }

}
