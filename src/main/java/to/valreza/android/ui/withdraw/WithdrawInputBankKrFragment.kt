/*
 * Collects a Korean bank withdrawal request: bank choice, ID card and bank book images, phone
 * verification by code, then a confirm dialog and submission. Form data lives in the
 * activity-scoped WithdrawViewModel, which the other withdraw screens can share. The verification
 * step, the progress flag and the bank list live in the fragment-scoped
 * WithdrawInputBankKrViewModel. Button listeners drive the flow: request code, count down, verify
 * code, submit. LiveData observers push results back into the views. The binding exists only
 * between onCreateView and onDestroyView, and requireBinding throws outside that window.
 */
package to.valreza.android.ui.withdraw

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import app.databinding.WithdrawInputBankKrBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import to.valreza.android.R
import to.valreza.android.auth.AuthInputValidator
import to.valreza.android.model.CodeVerificationSteps
import to.valreza.android.model.InputValidationError
import to.valreza.android.model.InputValidationTarget
import to.valreza.android.model.WithdrawBank
import to.valreza.android.model.WithdrawRequestConfirmDialogData
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropper
import to.valreza.android.ui.common.mediaSelector.MediaSelectorException
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperMode
import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperResult
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.withdraw.withdrawInputConfirmDialog.WithdrawConfirmBankKrDialogFragment
import to.valreza.android.utils.DefaultSnackbars
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.Log
import to.valreza.android.utils.SnackbarMessage
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.setMessage
import to.valreza.android.utils.hideKeyboardInFragment
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.getTag

@AndroidEntryPoint
class WithdrawInputBankKrFragment: WithdrawInputBankKrFragmentBase() {

    /**
     * Scoped to this fragment, so it survives view recreation but not the fragment itself.
     */
    private val viewModelLazy: WithdrawInputBankKrViewModel by viewModels()
    private var binding: WithdrawInputBankKrBinding? = null
    /**
     * Assigned in onCreate and read by onCreateView, the cropper callbacks and the listeners, so
     * it must be set before any view exists.
     */
    lateinit var withdrawVm: WithdrawViewModel
    /**
     * Holds at most one running timer; startCountDown and cancelCountDown always cancel the old
     * one before replacing or clearing it.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The selected image goes to the shared view model, and the idCardLive observer in
     * onViewCreated shows it in the preview.
     */
    private var idCardImageSelectCropper: MediaSelectCropper? = MediaSelectCropper(
        fragment = this,
        callback = { result ->
                Log.info(getTag(), "idCardImageSelectCropper, result: $result")
                when (result) {
                    is MediaSelectCropperResult.Selected -> withdrawVm.setIdCard(result.media)
                    is MediaSelectCropperResult.Failed -> {
                        // context is null once the fragment is detached; a localized message is
                        // built only when a context exists and the failure is a
                        // MediaSelectorException, otherwise the snackbar gets a null message.
                        val displayMessage = context.let {
                            if (it != null && result.e is MediaSelectorException)
                                result.e.getDisplayMessage(it)
                            else
                                null
                        }
                        DefaultSnackbars.create(
                            container = requireBinding().root,
                            text = displayMessage
                        ).show()
                    }
                    MediaSelectCropperResult.Cancelled -> Unit
                }
        }
    )

    /**
     * Same flow as the ID card cropper, but it writes to setBankBook, whose LiveData feeds
     * bankBookPreview.
     */
    private var bankBookImageSelectCropper: MediaSelectCropper? = MediaSelectCropper(
        fragment = this,
        callback = { result ->
            Log.info(getTag(), "bankBookImageSelectCropper, result: $result")
            when (result) {
                is MediaSelectCropperResult.Selected -> withdrawVm.setBankBook(result.media)
                is MediaSelectCropperResult.Failed -> {
                    val displayMessage = context.let {
                        if (it != null && result.e is MediaSelectorException)
                            result.e.getDisplayMessage(it)
                        else
                            null
                    }
                    DefaultSnackbars.create(
                        container = requireBinding().root,
                        text = displayMessage
                    ).show()
                }
                MediaSelectCropperResult.Cancelled -> Unit
            }
        }
    )

    /**
     * Requests an SMS code for the trimmed phone number; an empty number stops here with an inline
     * error and no network call.
     */
    private fun requestCode() {
        val phoneNumb = requireBinding().phoneNumberEditText.text?.trim()?.toString() ?: ""

        val errList = this.validatePhoneNumber(phoneNumb)

        if (errList.isNotEmpty()) {
            this.showValidationErrors(errList)
            return
        }

        this.hideVerificationError()
        // Progress is set before the coroutine starts, and the finally block always clears it,
        // whether the request succeeds or throws.
        this.getBankKrViewModel().setInProgress(true)

        viewLifecycleOwner.lifecycleScope.valrezaLaunch {

            try {
                withContext(Dispatchers.Main) {
                    this@WithdrawInputBankKrFragment.getBankKrViewModel().requestVerificationCode(phoneNumb)
                }

                // Reached only when the request did not throw, so the step moves to REQUESTED and
                // the timer starts only on success.
                this@WithdrawInputBankKrFragment.onCodeRequested()

            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "request code failed", e)
                this@WithdrawInputBankKrFragment.handleError(err = e)
            } finally {
                this@WithdrawInputBankKrFragment.getBankKrViewModel().setInProgress(false)
            }
        }
    }

    private fun hideVerificationError() {
        setMessage(
            target = requireBinding().verificationErrorTextView,
            isSet = false,
            message = null
        )
    }

    /**
     * Puts every freshly created view back to INITIAL with an editable phone field, even if the
     * fragment-scoped view model had already reached VERIFIED.
     */
    private fun resetVerificationState() {
        this.getBankKrViewModel().mutableSteps.setValue(CodeVerificationSteps.INITIAL)
        requireBinding().phoneNumberEditText.isEnabled = true
    }

    private fun onCodeRequested() {
        this.getBankKrViewModel().mutableSteps.setValue(CodeVerificationSteps.REQUESTED)
        this.cancelCountDown()
        this.startCountDown()
    }

    /**
     * Clears the typed code, locks the verified phone number against edits and stops the timer,
     * because the countdown no longer matters.
     */
    private fun onCodeVerified() {
        this.getBankKrViewModel().mutableSteps.setValue(CodeVerificationSteps.VERIFIED)
        requireBinding().verificationCodeInputLayout.verificationCodeField.setText("")
        requireBinding().phoneNumberEditText.isEnabled = false
        this.cancelCountDown()
    }

    /**
     * Shows at most one message, since both targets write to the same text view and the code error
     * is applied last; with an empty phone and an empty code, only the code message stays visible.
     */
    private fun showValidationErrors(errorList: List<InputValidationError>): Boolean {
        this.hideVerificationError()

        var hasErr = false

        errorList.find {
            it.target == InputValidationTarget.PHONE_NUMB
        }?.run {
            setMessage(
                target = requireBinding().verificationErrorTextView,
                isSet = true,
                message = this.message
            )
            hasErr = true
        }

        errorList.find {
            it.target == InputValidationTarget.VERIFICATION_CODE
        }?.run {
            setMessage(
                target = requireBinding().verificationErrorTextView,
                isSet = true,
                message = this.message
            )
            hasErr = true
        }
        // Errors for other targets are ignored and leave this false, which lets handleError fall
        // through to a toast.
        return hasErr
    }

    private fun startCountDown() {

        // seconds left, shared with the running timer
        val limitSeconds = Ref.IntRef()

        // 180 seconds gives a timer length of 180 * 1_000 = 180_000 ms, which formatSecondsLeft
        // shows as "3:00".
        limitSeconds.element = 180

        countDownTimer?.cancel()

        // The same IntRef goes to the timer together with this fragment, so the timer object keeps
        // a reference to the fragment until it is cancelled.
        countDownTimer = WithdrawCountDownTimer(
            limitSeconds,
            this,
            limitSeconds.element * 1_000L
        ).start()
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Nothing happens when buildPersonalInfo returns null; otherwise the user must accept a
     * summary dialog before the request is sent.
     */
    private fun submit() {

        val withdrawVm = this.withdrawVm

        val input = withdrawVm.buildPersonalInfo() ?: return

        // Runs in the view lifecycle scope, so the suspended wait for the dialog result is
        // cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.Main) {

            val dialog = WithdrawConfirmBankKrDialogFragment.show(
                fragmentManager = requireActivity().supportFragmentManager,
                data = input.let {
                    WithdrawRequestConfirmDialogData.Bank(
                        accountHolder = it.accountHolderInKo,
                        accountHolderInEn = it.accountHolderInEn,
                        bankName = it.bank.name,
                        bankCountry = it.bank.country,
                        accountNumber = it.accountNumber,
                        homeAddress = it.homeAddress,
                        phoneNumber = it.phoneNumber
                    )
                }
            )

            // A null dialog gives a null result, which counts the same as a decline.
            val r = dialog?.awaitResult()

            if (r != ConfirmDialogResultType.ACCEPT) {
                return@valrezaLaunch
            }

            // The outcome comes back through submittedLive or errorMessageLive, which are observed
            // in onViewCreated.
            withdrawVm.requestSubmitForKrBank(personalInfo = input)
        }
    }

    /**
     * Checks only for emptiness after trimming; any format check is left to the server, whose
     * errors handleError maps back onto the fields.
     */
    private fun validatePhoneNumber(phoneNumb: String): List<InputValidationError> {
        val list = mutableListOf<InputValidationError>()

        if (phoneNumb.isEmpty()) {
            list.add(
                InputValidationError(
                    code = "phoneNumbEmpty",
                    message = getString(R.string.error_msg_empty_phone_numb),
                    target = InputValidationTarget.PHONE_NUMB
                )
            )
        }

        return list
    }

    /**
     * Phone errors come first in the list, so showValidationErrors can still show the code error
     * over them.
     */
    private fun validatePhoneAndCode(phoneNumb: String, verificationCode: String): List<InputValidationError> {
        val list = mutableListOf<InputValidationError>()

        list.addAll(this.validatePhoneNumber(phoneNumb = phoneNumb))

        if (verificationCode.isEmpty()) {
            list.add(
                InputValidationError(
                    code = "verificationCodeEmpty",
                    message = getString(R.string.error_msg_empty_verification_code),
                    target = InputValidationTarget.VERIFICATION_CODE
                )
            )
        }

        return list
    }

    /**
     * Both inputs are trimmed and checked for emptiness before the server call, with the same
     * progress handling as requestCode.
     */
    private fun verifyCode() {
        val phoneNumb = requireBinding().phoneNumberEditText.text?.trim()?.toString() ?: ""

        val code = requireBinding().verificationCodeInputLayout.verificationCodeField.text.trim().toString()

        val errList = this.validatePhoneAndCode(phoneNumb, code)

        if (errList.isNotEmpty()) {
            this.showValidationErrors(errList)
            return
        }

        this.hideVerificationError()
        this.getBankKrViewModel().setInProgress(true)

        viewLifecycleOwner.lifecycleScope.valrezaLaunch {

            try {
                withContext(Dispatchers.Main) {
                    this@WithdrawInputBankKrFragment.getBankKrViewModel().verifyCode(phoneNumb, code)
                }

                // The phone number is written to the shared view model only after the server
                // accepts the code, so buildPersonalInfo never sees an unverified number from this
                // screen.
                this@WithdrawInputBankKrFragment.withdrawVm.setPhoneNumber(phoneNumb)

                this@WithdrawInputBankKrFragment.onCodeVerified()

            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "code verification failed", e)
                this@WithdrawInputBankKrFragment.handleError(err = e)
            } finally {
                this@WithdrawInputBankKrFragment.getBankKrViewModel().setInProgress(false)
            }
        }
    }

    /**
     * Integer division and remainder split the seconds, and the seconds are padded to two digits:
     * 125 gives min 2 and sec 5, so "2:05".
     */
    internal fun formatSecondsLeft(secondsLeft: Int): String {
        val min = secondsLeft / 60
        val sec = secondsLeft % 60
        val secString = sec.toString().padStart(2, '0')

        return "$min:$secString"
    }

    private fun hideKeyboard() {

        hideKeyboardInFragment()

        // Clearing focus after hiding the keyboard stops a focused field from bringing the
        // keyboard back.
        val focusedView = requireActivity().currentFocus

        focusedView?.clearFocus()
    }

    internal fun requireBinding(): WithdrawInputBankKrBinding {
        return this.binding!!
    }

    internal fun getBankKrViewModel(): WithdrawInputBankKrViewModel {
        return viewModelLazy
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity's ViewModelProvider returns the same WithdrawViewModel instance to every
        // fragment in that activity.
        this.withdrawVm = requireActivity().let {
            ViewModelProvider(it).get(WithdrawViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val newBinding = WithdrawInputBankKrBinding.inflate(inflater)

        // Uses the view lifecycle so data-bound LiveData expressions stop updating when the view
        // is destroyed.
        newBinding.lifecycleOwner = this.viewLifecycleOwner
        newBinding.withdrawViewModel = this.withdrawVm
        newBinding.withdrawInputBankKrViewModel = this.getBankKrViewModel()

        binding = newBinding

        return requireBinding().root
    }

    private fun navigateToWithdrawBalance() {
        val navController = findNavController()

        // Passing false keeps the withdrawBalance destination and pops only the screens above it.
        navController.popBackStack(R.id.withdrawBalance, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cropper is launched with ?., so after this the ID upload button does nothing.
        idCardImageSelectCropper = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer, which holds this fragment, before the binding it might update is
        // released.
        this.cancelCountDown()
        binding = null
    }

    private fun navigateBack() {
        val navController = findNavController()

        navController.popBackStack()
    }

    /**
     * An HTTP error is parsed into field errors first; if one maps to the phone or code field it
     * is shown inline and no toast appears.
     */
    private fun handleError(err: Exception) {
        if (err is HttpException) {
            // With no context the error is dropped without any message.
            val ctx = this.context ?: return

            val validationErr = AuthInputValidator.parseHttpException(
                e = err,
                context = ctx
            )

            if (validationErr.inputValidationErrorList.isNotEmpty()) {
                if (this.showValidationErrors(errorList = validationErr.inputValidationErrorList)) {
                    return
                }
            }

            // An auth error that maps to no field clears the inline error and shows the raw
            // exception message instead.
            if (validationErr.undefinedAuthError != null) {
                this.hideVerificationError()
                Toaster.show(text = err.message)
                return
            }
        }

        // Reached for errors that are not HTTP errors and for HTTP errors the validator could not
        // classify.
        Toaster.show(text = err.message)
    }

    private fun initAdapter() {
        // A bank tap records the choice in the shared view model and calls hideLoading, the same
        // call the selection-layer close button makes.
        val adapter = WithdrawBankAdapter(
            object: WithdrawBankClickListener {
                override fun onBankClicked(item: WithdrawBank) {
                    this@WithdrawInputBankKrFragment.withdrawVm.setBank(item)
                    this@WithdrawInputBankKrFragment.getBankKrViewModel().hideLoading()
                }
            }
        )

        requireBinding().bankList.adapter = adapter

        // The observer is tied to the view lifecycle, so a recreated view gets a new adapter
        // filled from the latest bank list.
        this.getBankKrViewModel().bankInfos.observe(
            this.viewLifecycleOwner,
            Observer(adapter::bankListObserver)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding().toolbar.setNavigationOnClickListener {
            this.navigateBack()
        }

        requireBinding().submitButton.setOnClickListener {
            this.hideKeyboard()
            this.submit()
        }

        // The select and change buttons share the same behavior: they open bank selection through
        // showLoading.
        requireBinding().bankSelectButton.setOnClickListener {
            this.hideKeyboard()
            this.getBankKrViewModel().showLoading()
        }

        requireBinding().bankChangeButton.setOnClickListener {
            this.hideKeyboard()
            this.getBankKrViewModel().showLoading()
        }

        requireBinding().bankSelectionLayerCloseButton.setOnClickListener {
            this.getBankKrViewModel().hideLoading()
        }

        // Request and resend share requestCode, which restarts the countdown from 180 seconds on
        // each success.
        requireBinding().verificationCodeRequestButton.setOnClickListener {
            this.hideKeyboard()
            this.requestCode()
        }

        requireBinding().verificationCodeResendButton.setOnClickListener {
            this.hideKeyboard()
            this.requestCode()
        }

        requireBinding().verificationCodeInputLayout.codeVerificationButton.setOnClickListener {
            this.hideKeyboard()
            this.verifyCode()
        }

        requireBinding().termsAgreeCheckBox.setOnClickListener {
            this.hideKeyboard()
        }

        // The launch is tied to the view lifecycle, so a selection started from a view that is
        // then destroyed is cancelled.
        requireBinding().idUploadButton.setOnClickListener {
            this.viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.Main) {
                this@WithdrawInputBankKrFragment.idCardImageSelectCropper?.launch(MediaSelectCropperMode.SELECT_IMAGE)
            }
        }

        requireBinding().bankBookUploadButton.setOnClickListener {
            this.viewLifecycleOwner.lifecycleScope.valrezaLaunch(Dispatchers.Main) {
                this@WithdrawInputBankKrFragment.bankBookImageSelectCropper?.launch(MediaSelectCropperMode.SELECT_IMAGE)
            }
        }

        // Setting null clears the stored image, and the idCardLive observer then loads null into
        // the preview.
        requireBinding().idDeleteButton.setOnClickListener {
            this.withdrawVm.setIdCard(null)
        }

        requireBinding().bankBookDeleteButton.setOnClickListener {
            this.withdrawVm.setBankBook(null)
        }

        requireBinding().showTermsButton.setOnClickListener {
            this.openPolicyUrl(ValrezaUrl.getInstance().termsUrl)
        }

        // Runs on every emission, including the current value when the view is recreated, so the
        // preview always shows the stored image.
        this.withdrawVm.idCardLive.observe(
            this.viewLifecycleOwner,
            Observer { media ->
                Glide.with(this.requireContext())
                    .load(media)
                    .transform(CenterCrop(), RoundedCorners(4))
                    .into(this.requireBinding().idPreview)
            }
        )

        this.withdrawVm.bankBookLive.observe(
            this.viewLifecycleOwner,
            Observer { media ->
                Glide.with(this.requireContext())
                    .load(media)
                    .transform(CenterCrop(), RoundedCorners(4))
                    .into(this.requireBinding().bankBookPreview)
            }
        )

        this.withdrawVm.errorMessageLive.observe(
            this.viewLifecycleOwner,
            Observer { message: String? ->
                Toaster.show(text = message)
            }
        )

        // Only a true value counts; false or null leaves the screen in place.
        this.withdrawVm.submittedLive.observe(
            this.viewLifecycleOwner,
            Observer { submitted ->
                if (submitted == true) {
                    SnackbarMessage.create(
                        container = requireBinding().root,
                        text = this.getString(R.string.withdraw_input_alert_submit_success)
                    ).show()
                    // Popping back to the balance screen removes this form from the back stack.
                    this.navigateToWithdrawBalance()
                }
            }
        )

        this.initAdapter()

        // Runs last, after all listeners and observers are set up, so each new view starts the
        // verification flow from INITIAL.
        this.resetVerificationState()
    }

    /**
     * startActivity throws when no app can handle the URL; that case is logged and reported to
     * Sentry without telling the user.
     */
    private fun openPolicyUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            this.startActivity(intent)
        } catch (e: Exception) {
            Log.warn(getTag(), "failed to open policy, url: $url")
            ValrezaSentry.capture(e)
        }
    }
}
