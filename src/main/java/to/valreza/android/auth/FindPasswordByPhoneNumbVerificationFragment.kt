/*
 * Runs the phone-number step of password recovery: the user picks a country code and enters a
 * number to request a verification code, then enters that code to get a reset result. The submit
 * button sends the code until the view model reports AfterSendCode, and after that it verifies the
 * code. Clicks check the input locally and then call the view model. The uiState collector reacts
 * to what comes back: it shows snackbars, starts the 180-second countdown, shows the code field
 * and navigates to the result screen. After handling each one-shot field, it calls a clear method
 * on the view model.
 */
package to.valreza.android.auth

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import androidx.fragment.app.Fragment

import app.databinding.FragmentFindPasswordByPhoneNumbVerificationBinding

import to.valreza.android.R
import to.valreza.android.model.FindPasswordByPhoneNumberVerificationUiStatus
import to.valreza.android.model.InputValidationError
import to.valreza.android.model.InputValidationTarget
import to.valreza.android.model.PhoneNumbCountryCode
import to.valreza.android.utils.CountryCodeUtil
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.SnackbarMessage
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.navigateSafe

import kotlinx.coroutines.flow.first

class FindPasswordByPhoneNumbVerificationFragment : Fragment() {
    /**
     * Set in onCreateView. Code that reads requireBinding before then fails its non-null
     * assertion.
     */
    private var binding: FragmentFindPasswordByPhoneNumbVerificationBinding? = null
    private val viewModel by viewModels<FindPasswordByPhoneNumbVerificationViewModel>()
    private val requireBinding: FragmentFindPasswordByPhoneNumbVerificationBinding
        get() = binding!!
    /**
     * Stays null until the spinner's first onItemSelected callback. validatePhone reports null as
     * an error, so no request is made without a country code.
     */
    private var selectedCountryCode: PhoneNumbCountryCode? = null

    // 카운트다운 타이머 변수
    private var countDownTimer: CountDownTimer? = null

    /**
     * Only the seconds are zero-padded. For example, 125 gives "2:05", 9 gives "0:09" and 600
     * gives "10:00".
     */
    private fun formatTime(second: Int): String {
        val minutes = second / 60
        val remainingSeconds = second % 60
        return "${minutes}:${remainingSeconds.toString().padStart(2, '0')}"
    }

    private suspend fun runInAuthActivity(block: suspend () -> Unit) {
        // Hosting this fragment in any activity other than AuthActivity throws a
        // ClassCastException here.
        return (requireActivity() as AuthActivity).runInAuthBlock(block)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentFindPasswordByPhoneNumbVerificationBinding.inflate(
            inflater, container, false
        ).also {
            // The layout's binding expressions read the view model, and they follow the view's
            // lifecycle rather than the fragment's.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel
        }

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // 카운트다운 중지
        cancelCountdown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.submitButton.setOnClickListener(this::onSendCodeClick)
        requireBinding.resendButton.setOnClickListener(this::onResendCodeClick)

        // 국가 코드 선택 시 리스너
        requireBinding.countryCodeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // 선택된 항목을 가져오기
                    selectedCountryCode = parent.getItemAtPosition(position) as PhoneNumbCountryCode
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        // 국가 코드 스피너 초기화
        val countryCodeAdapter = PhoneNumbCountryCodeAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            CountryCodeUtil.countryCodes
        )
        requireBinding.countryCodeSpinner.adapter = countryCodeAdapter
        requireBinding.countryCodeSpinner.setSelection(
            countryCodeAdapter.getPosition(
                CountryCodeUtil.detectCountryCode(requireContext())
            )
        )

        initUiStateObserver()
    }

    private fun onSendCodeClick(view: View) {
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            runInAuthActivity {
                // first() takes a single snapshot of the current state instead of collecting, and
                // that one status decides whether this click verifies or sends.
                if (viewModel.uiState.first().uiStatus == FindPasswordByPhoneNumberVerificationUiStatus.AfterSendCode) {
                    submitCode()
                } else {
                    // 인증번호 발송 전에만 적용
                    sendVerificationCode()
                }
            }
        }
    }

    private fun onResendCodeClick(view: View) {
        // 타이머 중지 후 재실행
        cancelCountdown()

        // 인증번호 재발송
        sendVerificationCode()
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            // Collection stops below STARTED and starts again on return. Because of this, each
            // handled alert, result and sent flag is followed by a clear call, so a repeated state
            // does not show or navigate twice.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    val message = uiState.alertMessage
                    if (message != null) {
                        val snackbar = DefaultSnackbars.create(
                            requireBinding.root,
                            message.message
                        )
                        snackbar.show()

                        viewModel.clearPhoneNumber()
                    }

                    val result = uiState.result
                    // A non-null result stops the countdown, navigates with that result through
                    // the generated action, and then calls clearToken.
                    if (result != null) {
                        // 카운트다운 중지
                        cancelCountdown()
                        val direction = FindPasswordByPhoneNumbVerificationDirections
                            .actionToFindPasswordByPhoneNumbReset(result)
                        findNavController().navigateSafe(direction)

                        viewModel.clearToken()
                    }

                    requireBinding.submitButton.text = uiState.getButtonText(requireContext())

                    val uiStatus = uiState.uiStatus
                    // An Error status with a null message falls back to the default error string.
                    // Other statuses leave the error text as it was.
                    if (uiStatus is FindPasswordByPhoneNumberVerificationUiStatus.Error) {
                        requireBinding.errorTextForPhoneNumbField.text = uiStatus.message
                            ?: getString(R.string.default_error_message)
                    }

                    val verificationCodeSent = uiState.verificationCodeSent
                    // Each emission with a non-null value restarts the countdown from 180 seconds
                    // and shows the "code sent" snackbar. clearError is then called.
                    if (verificationCodeSent != null) {
                        // 카운트다운 시작
                        startCountdown()

                        val snackbar = SnackbarMessage.create(
                            requireBinding.root,
                            getString(R.string.verification_code_sent)
                        )
                        snackbar.show()

                        viewModel.clearError()
                    }

                    // The verification layout is only ever made visible here. This observer never
                    // hides it again.
                    if (uiState.uiStatus == FindPasswordByPhoneNumberVerificationUiStatus.AfterSendCode) {
                        binding!!.verificationLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    // 인증번호 발송
    private fun sendVerificationCode() {
        val phoneNumb = requireBinding.phoneNumbField.text.toString()
        val countryCode = selectedCountryCode
        val errors = validatePhone(phoneNumb, countryCode)
        // An empty error list means countryCode was non-null, so the !! below holds.
        if (errors.isEmpty()) {
            viewModel.requestVerificationCode(
                phoneNumb, countryCode!!.regionCode
            )
        } else {
            // Only the first error is shown. With an empty number and no country, the user sees
            // only the empty-phone message.
            viewModel.showError(errors.first().message ?: getString(R.string.default_error_message))
        }
    }

    // 카운트다운 시작
    private fun startCountdown() {
        val countdownTimerTextView = requireBinding.timeLeft
        // The displayed value comes from this counter, not from millisUntilFinished. The first
        // tick shows 3:00, the next 2:59, and so on, one step per tick.
        var countdown = 180

        // Cancelling any previous timer keeps two timers from writing the same TextView after a
        // resend.
        countDownTimer?.cancel()

        countDownTimer =
            object : CountDownTimer(countdown * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    countdownTimerTextView.text = formatTime(countdown)
                    countdown--
                }

                // Tick timing can drift, so the last tick may not show 0:01. This handler always
                // forces the display to 0:00.
                override fun onFinish() {
                    // 0초로 버튼을 멈추게 하기 위해서 타이머 죽기 전에 times 0초로 변경.
                    countdownTimerTextView.text = formatTime(0)
                    // Handle the end of the countdown

                    this@FindPasswordByPhoneNumbVerificationFragment.countDownTimer = null
                }
            }.start()
    }

    private fun cancelCountdown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Only checks for emptiness. The phone error comes first, then the country error, and callers
     * show just the first entry.
     */
    private fun validatePhone(
        phoneNumb: String,
        countryCode: PhoneNumbCountryCode?
    ): List<InputValidationError> {
        val errors = mutableListOf<InputValidationError>()

        if (phoneNumb.isEmpty()) {
            errors.add(
                InputValidationError(
                    "phoneNumbEmpty",
                    getString(R.string.error_msg_empty_phone_numb),
                    InputValidationTarget.PHONE_NUMB
                )
            )
        }

        if (countryCode == null) {
            errors.add(
                InputValidationError(
                    "countryCodeEmpty",
                    getString(R.string.error_msg_empty_country_code),
                    InputValidationTarget.PHONE_NUMB
                )
            )
        }

        return errors
    }

    /**
     * Phone errors come before the code error. Since only the first error is shown, a missing code
     * is reported only once the phone and country inputs pass.
     */
    private fun validateForm(
        phoneNumb: String,
        countryCode: PhoneNumbCountryCode?,
        verificationCode: String
    ): List<InputValidationError> {
        val errors = mutableListOf<InputValidationError>()
        errors.addAll(validatePhone(phoneNumb, countryCode))

        if (verificationCode.isEmpty()) {
            errors.add(
                InputValidationError(
                    "verificationCodeEmpty",
                    getString(R.string.error_msg_empty_verification_code),
                    InputValidationTarget.VERIFICATION_CODE
                )
            )
        }

        return errors
    }

    /**
     * Reads the phone and country again at submit time. If the user edits the number after the
     * code was sent, the edited number is what gets verified.
     */
    private fun submitCode() {
        // 전화번호 확인
        val phoneNumb = requireBinding.phoneNumbField.text.toString()
        val countryCode = selectedCountryCode
        val verificationCode = requireBinding.verificationCodeField.text.toString()

        val errors = validateForm(phoneNumb, countryCode, verificationCode)

        if (errors.isEmpty()) {
            viewModel.verifyAndRequestResetPasswordToken(
                phoneNumb,
                countryCode!!.regionCode,
                verificationCode
            )
        } else {
            viewModel.showError(errors.first().message ?: getString(R.string.default_error_message))
        }
    }

    companion object {
        const val TAG = "FindPasswordByPhoneVeri"
    }
}
