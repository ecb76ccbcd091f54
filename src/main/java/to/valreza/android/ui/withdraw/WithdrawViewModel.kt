/*
 * Backs a withdrawal screen: it holds the payee's form input as LiveData, checks each field,
 * uploads an ID card and bank book image and sends personal info or a withdraw request through the
 * payment repository. Several text fields validate themselves whenever a value is set and publish
 * a per-field error message. buildPersonalInfo runs every check at once and returns a complete
 * input object or null. requestSubmitForKrBank then uploads both images and saves that input.
 * requestSubmitForKrBank and requestWithdraw share one job slot, so only one of them runs at a
 * time, and both drive the loading flag.
 */
package to.valreza.android.ui.withdraw

import android.app.Application
import android.util.Patterns

import androidx.core.net.toFile
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.UploadMediaType
import to.valreza.android.api.model.UploadType
import to.valreza.android.api.model.UploadedMedia
import to.valreza.android.data.model.upload.UnsupportedUploadMediaTypeException
import to.valreza.android.model.ValidatedUserInput
import to.valreza.android.model.WithdrawBank
import to.valreza.android.model.WithdrawPersonalInfoForKrBankInput
import to.valreza.android.model.WithdrawRequestResult
import to.valreza.android.model.WithdrawUploadItem
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.PaymentRepository
import to.valreza.android.repo.UploadRepository
import to.valreza.android.ui.model.media.SelectedMedia
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

/**
 * Repositories come from their getInstance() singletons rather than from injection; only the
 * Application is injected, and it is used to read error strings.
 */
@HiltViewModel
class WithdrawViewModel @Inject constructor(
    private val app: Application
) : AndroidViewModel(app) {

    private val valrezaRepository = ValrezaRepository.getInstance()
    private val uploadRepository = UploadRepository.getInstance()
    private val paymentRepository = valrezaRepository.paymentRepository

    /**
     * Non-null while either request runs. requestSubmitForKrBank and requestWithdraw both check it
     * and both clear it in finally, so each blocks the other until it finishes.
     */
    private var submitJob: Job? = null

    /**
     * Reads the repository's updates on every access. After a successful save, the submit path
     * calls paymentRepository.notifyUpdated().
     */
    val paymentCompletion: LiveData<Unit>
        get() {
            return paymentRepository.updatesLiveData
        }

    // inputs

    private fun isValidEmail(email: String): Boolean {
        // Uses Android's built-in email pattern, and matches() requires the whole string to fit
        // it, not just a part of it.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    private fun isValidAddress(string: String): Boolean {
        // Allows only ASCII letters, digits, whitespace and the listed punctuation. For example
        // "12 Main St., Apt #3" passes, while any Hangul character fails. The star would accept an
        // empty string, but checkAddressInEn rejects blank input first.
        return "^[a-zA-Z0-9?><;,.{}\\[\\]()\\\\\\-_+=!@#\$%^&*|'~`\\s]*\$".toRegex().matches(string)
    }

    private fun isValidName(string: String): Boolean {
        // Allows ASCII letters, underscore, hyphen, comma, period and whitespace only. "Mary-Jane"
        // passes, but "O'Neil" fails because the apostrophe and digits are not in the set.
        return "^[a-zA-Z_\\-,.\\s]*\$".toRegex().matches(string)
    }

    private fun isValidAccountNumber(string: String): Boolean {
        // Accepts digits separated by hyphens or spaces, so "110-123 456" passes;
        // checkAccountNumber later strips the separators.
        return "^[0-9\\-\\s]*\$".toRegex().matches(string)
    }

    /**
     * Has no live validation and is checked only inside buildPersonalInfo.
     */
    val holderNameInKo = MutableLiveData<String>()

    // Each set validates the input and publishes its error message, or clears it when valid.
    val firstNameInEn: MutableLiveData<String> = object : MutableLiveData<String>() {
        override fun setValue(value: String?) {
            if (value != null) {
                // The English holder name is checked as a pair, so typing a first name while the
                // last name is still empty shows the error until the last name is set.
                val lastName: String? = lastNameInEn.value
                holderNameInEnError.postValue(
                    when (val result: ValidatedUserInput<String> = checkHolderNameInEn(value, lastName)) {
                        is ValidatedUserInput.Invalid -> result.errorMessage
                        else -> null
                    }
                )
            }
            super.setValue(value)
        }
    }
    /**
     * Mirrors firstNameInEn and writes the same shared error, so the message reflects whichever
     * half was set most recently together with the other half's current value.
     */
    val lastNameInEn: MutableLiveData<String> = object : MutableLiveData<String>() {
        override fun setValue(value: String?) {
            if (value != null) {
                val firstName: String? = firstNameInEn.value
                holderNameInEnError.postValue(
                    when (val result: ValidatedUserInput<String> = checkHolderNameInEn(firstName, value)) {
                        is ValidatedUserInput.Invalid -> result.errorMessage
                        else -> null
                    }
                )
            }
            super.setValue(value)
        }
    }

    /**
     * Publishes the emailError message on each non-null set.
     */
    val email: MutableLiveData<String> = object : MutableLiveData<String>() {
        override fun setValue(value: String?) {
            if (value != null) {
                emailError.postValue(
                    when (val result: ValidatedUserInput<String> = checkEmail(value)) {
                        is ValidatedUserInput.Invalid -> result.errorMessage
                        else -> null
                    }
                )
            }
            super.setValue(value)
        }
    }

    /**
     * Publishes the addressInEnError message on each non-null set.
     */
    val addressInEn: MutableLiveData<String> = object : MutableLiveData<String>() {
        override fun setValue(value: String?) {
            if (value != null) {
                addressInEnError.postValue(
                    when (val result: ValidatedUserInput<String> = checkAddressInEn(value)) {
                        is ValidatedUserInput.Invalid -> result.errorMessage
                        else -> null
                    }
                )
            }
            super.setValue(value)
        }
    }

    /**
     * Has no live validation; it is trimmed and reduced to digits only in checkAccountNumber.
     */
    val accountNumber = MutableLiveData<String>()
    /**
     * Written only through setBank; callers observe the read-only bank.
     */
    private val bankInput = MutableLiveData<WithdrawBank>()
    val bank: LiveData<WithdrawBank> = bankInput
    /**
     * A plain field rather than LiveData, set through setPhoneNumber and read only by
     * buildPersonalInfo.
     */
    private var phoneNumber: String? = null
    /**
     * Re-emits the selected bank's name each time bank changes.
     */
    val bankKrBankName: LiveData<String> = bank.map { it.name }

    /**
     * Null means no error to show; buildPersonalInfo resets this to null before it re-checks.
     */
    private val holderNameInEnError = MutableLiveData<String?>(null)
    val holderNameInEnErrorLive: LiveData<String?> = holderNameInEnError

    private val emailError = MutableLiveData<String?>(null)
    val emailErrorLive: LiveData<String?> = emailError

    private val addressInEnError = MutableLiveData<String?>(null)
    val addressInEnErrorLive: LiveData<String?> = addressInEnError

    // Serializes media uploads
    private val uploadLock = Mutex()

    /**
     * Set true before a request launches and false in its finally block, whether the request
     * succeeds or fails.
     */
    private val loading = MutableLiveData(false)
    val loadingLive: LiveData<Boolean> = loading

    /**
     * Carries the server's error description, the message for a single invalid input or the
     * generic invalid-inputs message. Null is posted when no API description is available.
     */
    private val errorMessage = SingleLiveEvent<String?>()
    val errorMessageLive: LiveData<String?> = errorMessage

    private val idCard = MutableLiveData<SelectedMedia?>()
    val idCardLive: LiveData<SelectedMedia?> = idCard

    private val bankBook = MutableLiveData<SelectedMedia?>()
    val bankBookLive: LiveData<SelectedMedia?> = bankBook

    private val submitted = SingleLiveEvent<Boolean>()
    val submittedLive: LiveData<Boolean> = submitted

    private val withdrawResult = SingleLiveEvent<WithdrawRequestResult>()
    val withdrawResultLive: LiveData<WithdrawRequestResult> = withdrawResult

    private val finishEvent = SingleLiveEvent<Unit>()
    val finishEventLive: LiveData<Unit> = finishEvent

    // requests

    fun requestSubmitForKrBank(personalInfo: WithdrawPersonalInfoForKrBankInput) {
        if (submitJob != null) {
            Log.debug(getTag(), "request in progress")
            return
        }

        // Posted before the launch so the UI shows loading even while the coroutine is still being
        // scheduled.
        loading.postValue(true)
        submitJob = viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                val idUploadItemDeferred = async { uploadIdCard(personalInfo.idCard) }
                val bankBookUploadItemDeferred = async { uploadBankBook(personalInfo.bankBook) }
                val idUploadItem = idUploadItemDeferred.await()
                val bankBookUploadItem = bankBookUploadItemDeferred.await()
                paymentRepository.updateWithdrawPersonalInfo(
                    personalInfo,
                    idUploadItem,
                    bankBookUploadItem
                )

                // Posted only after the repository save returns, so observers never see submitted
                // for a failed save.
                submitted.postValue(true)

                paymentRepository.notifyUpdated()
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "failed to requestSubmitForKrBank, api", e)
                // An API failure shows the server's description, which may itself be null; other
                // failures post null and are also reported through ValrezaSentry.
                errorMessage.postValue(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "failed to requestSubmitForKrBank", e)
                errorMessage.postValue(null)
                ValrezaSentry.capture(e)
            } finally {
                loading.postValue(false)
                submitJob = null
            }
        }
    }

    /**
     * On success it posts Success and then the finish event. On failure it posts Failure carrying
     * the API description, or null for a non-API error.
     */
    fun requestWithdraw() {
        if (submitJob != null) {
            Log.debug(getTag(), "request in progress")
            return
        }

        loading.postValue(true)
        submitJob = viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                paymentRepository.requestWithdraw()
                withdrawResult.postValue(WithdrawRequestResult.Success)
                emitFinish()
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "failed to requestWithdraw, api", e)
                withdrawResult.postValue(WithdrawRequestResult.Failure(e.apiError?.desc))
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "failed to requestWithdraw", e)
                ValrezaSentry.capture(e)
                withdrawResult.postValue(WithdrawRequestResult.Failure(null))
            } finally {
                loading.postValue(false)
                submitJob = null
            }
        }
    }

    /**
     * postValue applies the value asynchronously on the main thread, so bank.value read right
     * after this call may still hold the previous bank.
     */
    fun setBank(bank: WithdrawBank) {
        bankInput.postValue(bank)
    }

    /**
     * buildPersonalInfo can only succeed after this has been called, because checkPhoneNumber
     * rejects a null number.
     */
    fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }

    fun emitFinish() {
        finishEvent.postValue(Unit)
    }

    /**
     * Passing null clears the selection, which makes checkBankBook fail.
     */
    fun setBankBook(media: SelectedMedia?) {
        bankBook.postValue(media)
    }

    /**
     * Passing null clears the selection, which makes checkIdCard fail.
     */
    fun setIdCard(media: SelectedMedia?) {
        idCard.postValue(media)
    }

    /**
     * Keeps only the size, type and storage path of the uploaded bank book for the repository
     * call.
     */
    private suspend fun uploadBankBook(bankBook: SelectedMedia): WithdrawUploadItem {
        val media = uploadMedia(UploadType.BANKBOOK, bankBook)
        return WithdrawUploadItem(media.fileSize, media.type, media.gcsPath)
    }

    private suspend fun uploadIdCard(idCard: SelectedMedia): WithdrawUploadItem {
        val media = uploadMedia(UploadType.IDCARD, idCard)
        return WithdrawUploadItem(media.fileSize, media.type, media.gcsPath)
    }

    /**
     * Inside the lock it turns the URI into a File and maps the MIME type. It uploads the file and
     * returns the storage path with the type and the file's byte length. androidx toFile accepts
     * only file-scheme URIs and throws for others.
     */
    private suspend fun uploadMedia(
        uploadType: UploadType,
        media: SelectedMedia
    ): UploadedMedia {
        uploadLock.withLock {
            Log.debug(getTag(), "uploadMedia, uploadType: $uploadType, media: $media")
            val file = media.uri.toFile()
            // An unknown MIME type throws UnsupportedUploadMediaTypeException before any upload,
            // which requestSubmitForKrBank reports as a non-API failure.
            val type: UploadMediaType = UploadMediaType.of(media.mimeType)
                ?: throw UnsupportedUploadMediaTypeException(
                    "unsupported UploadMediaType, uploadType: $uploadType, mimeType: ${media.mimeType}"
                )
            val gcsPath =
                uploadRepository.uploadFile(uploadType = uploadType, file = file, mediaType = type)
            return UploadedMedia(gcsPath, type, file.length())
        }
    }

    // checks

    fun checkAccountNumber(input: String?): ValidatedUserInput<String> {
        val accountNumber: String? = input?.trim()
        return if (accountNumber.isNullOrBlank() ||
            !isValidAccountNumber(accountNumber) ||
            accountNumber.none { it.isDigit() }
        ) {
            ValidatedUserInput.Invalid(
                app.getString(R.string.withdraw_input_alert_invalid_account_number)
            ).also {
                Log.warn(getTag(), "invalid accountNumber")
            }
        } else {
            val cleanedAccountNumber = accountNumber.filter { it.isDigit() }
            ValidatedUserInput.Valid(cleanedAccountNumber)
        }
    }

    /**
     * Only a missing selection is rejected; any bank object is accepted as given.
     */
    fun checkBank(input: WithdrawBank?): ValidatedUserInput<WithdrawBank> {
        return if (input == null) {
            ValidatedUserInput.Invalid(
                app.getString(R.string.withdraw_input_alert_bank_required)
            ).also {
                Log.warn(getTag(), "invalid bank")
            }
        } else {
            ValidatedUserInput.Valid(input)
        }
    }

    /**
     * Only null is rejected; the media itself is not inspected until it is uploaded.
     */
    fun checkBankBook(input: SelectedMedia?): ValidatedUserInput<SelectedMedia> {
        return if (input == null) {
            ValidatedUserInput.Invalid(
                app.getString(R.string.withdraw_input_alert_invalid_bank_book)
            ).also {
                Log.warn(getTag(), "invalid uploadBankBookImageUri")
            }
        } else {
            ValidatedUserInput.Valid(input)
        }
    }

    /**
     * The Valid value holds the trimmed email, so surrounding spaces are never submitted.
     */
    fun checkEmail(email: String?): ValidatedUserInput<String> {
        val email = email?.trim()
        return if (email.isNullOrBlank() ||
            !isValidEmail(email)
        ) {
            ValidatedUserInput.Invalid(
                app.getString(R.string.withdraw_input_alert_invalid_email)
            ).also {
                Log.warn(getTag(), "invalid email")
            }
        } else {
            ValidatedUserInput.Valid(email)
        }
    }

    /**
     * Both halves are trimmed and must be non-blank and pass isValidName. The result is "first
     * last" joined by one space, so " Min " and "Kim" give "Min Kim". A failure in either half
     * produces the same single message.
     */
    fun checkHolderNameInEn(firstNameInput: String?, lastNameInput: String?): ValidatedUserInput<String> {
        val firstName = firstNameInput?.trim()
        val lastName = lastNameInput?.trim()

        val isValidFirstName = !firstName.isNullOrBlank() &&
                isValidName(firstName)

        val isValidLastName = !lastName.isNullOrBlank() &&
                isValidName(lastName)

        return if (isValidFirstName && isValidLastName) {
            ValidatedUserInput.Valid(StringBuilder().run {
                append(firstName)
                append(" ")
                append(lastName)
                toString()
            })
        } else {
            ValidatedUserInput.Invalid(
                app.getString(R.string.withdraw_input_alert_en_holder_required)
            ).also {
                Log.warn(getTag(), "invalid holderNameInEn")
            }
        }
    }

    /**
     * Only blankness is checked here; no character set is enforced for this name.
     */
    fun checkHolderNameInKo(input: String?): ValidatedUserInput<String> {
        val holderName: String? = input?.trim()
        return if (holderName.isNullOrBlank()) {
            ValidatedUserInput.Invalid(
                app.getString(R.string.withdraw_input_alert_invalid_holder)
            ).also {
                Log.warn(getTag(), "invalid holderNameInKo")
            }
        } else {
            ValidatedUserInput.Valid(holderName)
        }
    }

    /**
     * The input is trimmed first and must be non-blank and match isValidAddress; the Valid value
     * keeps the trimmed text.
     */
    fun checkAddressInEn(input: String?): ValidatedUserInput<String> {
        val address = input?.trim()
        return if (address.isNullOrBlank() ||
            !isValidAddress(address)
        ) {
            ValidatedUserInput.Invalid(
                app.getString(R.string.withdraw_input_alert_en_address_required)
            ).also {
                Log.warn(getTag(), "invalid address")
            }
        } else {
            ValidatedUserInput.Valid(address)
        }
    }

    /**
     * Only null is rejected; the media is not inspected until it is uploaded.
     */
    fun checkIdCard(input: SelectedMedia?): ValidatedUserInput<SelectedMedia> {
        return if (input == null) {
            ValidatedUserInput.Invalid(
                app.getString(R.string.withdraw_input_alert_invalid_id)
            ).also {
                Log.warn(getTag(), "invalid uploadIdCardImageUri")
            }
        } else {
            ValidatedUserInput.Valid(input)
        }
    }

    /**
     * Only a null number is rejected, so any string passed to setPhoneNumber, trimmed, is accepted
     * as Valid.
     */
    fun checkPhoneNumber(input: String?): ValidatedUserInput<String> {
        val phoneNumber = input?.trim()
        return if (phoneNumber == null) {
            ValidatedUserInput.Invalid(
                app.getString(R.string.withdraw_input_alert_phone_number_verification_required)
            ).also {
                Log.warn(getTag(), "invalid phoneNumber")
            }
        } else {
            return ValidatedUserInput.Valid(phoneNumber)
        }
    }

    /**
     * Runs every check without stopping at the first failure, so all field errors are shown
     * together. It returns the assembled input only when all nine checks pass, and returns null
     * otherwise.
     */
    fun buildPersonalInfo(): WithdrawPersonalInfoForKrBankInput? {
        // These clears are posted before any new error for the same field, and LiveData keeps the
        // last posted value, so a field that is still invalid ends up showing its error.
        holderNameInEnError.postValue(null)
        emailError.postValue(null)
        addressInEnError.postValue(null)

        var personalInfo: WithdrawPersonalInfoForKrBankInput? = null
        val errorInputs: MutableList<ValidatedUserInput<*>> = mutableListOf()

        val holderNameInKoInput = checkHolderNameInKo(holderNameInKo.value)
        if (holderNameInKoInput is ValidatedUserInput.Invalid) {
            errorInputs.add(holderNameInKoInput)
        }

        val holderNameInEnInput = checkHolderNameInEn(firstNameInEn.value, lastNameInEn.value)
        if (holderNameInEnInput is ValidatedUserInput.Invalid) {
            errorInputs.add(holderNameInEnInput)
            holderNameInEnError.postValue(holderNameInEnInput.errorMessage)
        }

        val emailInput = checkEmail(email.value)
        if (emailInput is ValidatedUserInput.Invalid) {
            errorInputs.add(emailInput)
            emailError.postValue(emailInput.errorMessage)
        }

        val addressInEnInput = checkAddressInEn(addressInEn.value)
        if (addressInEnInput is ValidatedUserInput.Invalid) {
            errorInputs.add(addressInEnInput)
            addressInEnError.postValue(addressInEnInput.errorMessage)
        }

        val bankInput = checkBank(bank.value)
        if (bankInput is ValidatedUserInput.Invalid) {
            errorInputs.add(bankInput)
        }

        val accountNumberInput = checkAccountNumber(accountNumber.value)
        if (accountNumberInput is ValidatedUserInput.Invalid) {
            errorInputs.add(accountNumberInput)
        }

        val phoneNumberInput = checkPhoneNumber(phoneNumber)
        if (phoneNumberInput is ValidatedUserInput.Invalid) {
            errorInputs.add(phoneNumberInput)
        }

        val idCardInput = checkIdCard(idCard.value)
        if (idCardInput is ValidatedUserInput.Invalid) {
            errorInputs.add(idCardInput)
        }

        val bankBookInput = checkBankBook(bankBook.value)
        if (bankBookInput is ValidatedUserInput.Invalid) {
            errorInputs.add(bankBookInput)
        }

        // These type checks smart-cast each result, which is what makes .value readable in the
        // constructor call below.
        if (holderNameInKoInput is ValidatedUserInput.Valid &&
            holderNameInEnInput is ValidatedUserInput.Valid &&
            emailInput is ValidatedUserInput.Valid &&
            addressInEnInput is ValidatedUserInput.Valid &&
            bankInput is ValidatedUserInput.Valid &&
            accountNumberInput is ValidatedUserInput.Valid &&
            phoneNumberInput is ValidatedUserInput.Valid &&
            idCardInput is ValidatedUserInput.Valid &&
            bankBookInput is ValidatedUserInput.Valid
        ) {
            personalInfo = WithdrawPersonalInfoForKrBankInput(
                accountHolderInKo = holderNameInKoInput.value,
                accountHolderInEn = holderNameInEnInput.value,
                email = emailInput.value,
                homeAddress = addressInEnInput.value,
                bank = bankInput.value,
                accountNumber = accountNumberInput.value,
                phoneNumber = phoneNumberInput.value,
                idCard = idCardInput.value,
                bankBook = bankBookInput.value
            )
        } else {
            // errorInputs only ever receives Invalid results, added in the order of the checks
            // above.
            val firstErrorInput = errorInputs.firstOrNull() as? ValidatedUserInput.Invalid

            // Exactly one failure shows that field's own message. Two or more, such as a bad email
            // plus a missing bank, show the generic invalid-inputs message, while the field errors
            // still mark the email.
            if (firstErrorInput != null && errorInputs.size == 1) {
                errorMessage.postValue(firstErrorInput.errorMessage)
            } else {
                errorMessage.postValue(
                    app.getString(R.string.withdraw_input_alert_invalid_inputs)
                )
            }
        }
        return personalInfo
    }

    companion object {
        const val TAG = "WithdrawViewModel"
    }
}
