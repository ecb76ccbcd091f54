/*
 * Collects, checks and submits the details for a PayPal withdrawal: the payout name, the PayPal
 * email and a photo of an ID card. The screen binds paypalName, paypalId and setIdCard, then calls
 * validateInput and validateUpload. Each returns null after posting an alert when something is
 * wrong, and otherwise returns a value to pass to submitForPaypal. Submitting uploads the ID card
 * first and then sends the personal info together with the upload result. Progress and outcome are
 * reported through loading, alertMessages and submitSucceeded.
 */
package to.valreza.android.ui.withdraw

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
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
import to.valreza.android.model.WithdrawPersonalInfoForPaypalInput
import to.valreza.android.model.WithdrawPersonalInfoForPaypalUpload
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
import androidx.core.net.toFile

class WithdrawPaypalSharedViewModel(app: Application) : AndroidViewModel(app) {
    @Suppress("unused")
    companion object {
        const val TAG = "WithdrawPaypalSharedVM"
    }

    private val valrezaRepository: ValrezaRepository = ValrezaRepository.getInstance()
    private val uploadRepository: UploadRepository = UploadRepository.getInstance()

    private val paymentRepository: PaymentRepository =
        valrezaRepository.paymentRepository

    private val mutex = Mutex()

    val paypalName = MutableLiveData("")
    val paypalId = MutableLiveData("")
    val paypalIdErrorSource = MutableLiveData<String?>(null)
    /**
     * The cast makes no copy, so whatever is posted to paypalIdErrorSource is what observers of
     * paypalIdErrors receive.
     */
    val paypalIdErrors = paypalIdErrorSource as LiveData<String?>

    private val loadingState = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingState

    private val alertMessageEvent = SingleLiveEvent<String?>()
    val alertMessages: LiveData<String?> = alertMessageEvent

    private val submitSucceededEvent = SingleLiveEvent<Boolean>()
    val submitSucceeded: LiveData<Boolean> = submitSucceededEvent

    private val idCardSource = MutableLiveData<SelectedMedia?>()
    val idCard: LiveData<SelectedMedia?> = idCardSource
    val canSubmit = MutableLiveData(false)

    /**
     * Non-null while a submission is running. submitForPaypal returns early while it is set, and
     * the finally block clears it so the user can try again after either success or failure.
     */
    private var uploadJob: Job? = null

    fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun submitForPaypal(
        input: WithdrawPersonalInfoForPaypalInput,
        upload: WithdrawPersonalInfoForPaypalUpload
    ) {
        // Repeated taps during a request are ignored here, so nothing is uploaded or submitted
        // twice.
        if (null != uploadJob) {
            Log.debug(getTag(), "request in progress")
            return
        }
        loadingState.postValue(true)

        uploadJob = viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                val idUploadItemDeferred = async {
                    uploadIdCard(idCard = upload.idCard)
                }

                // await rethrows any failure from the upload, so the payment call is skipped and
                // one of the catch blocks below handles the error.
                val insuranceBankAccount = idUploadItemDeferred.await()

                paymentRepository.updateWithdrawPersonalInfoForPaypal(
                    input,
                    insuranceBankAccount
                )

                submitSucceededEvent.postValue(true)

                // Runs after the success event is posted, so if this call throws, the generic
                // catch also posts an alert.
                paymentRepository.notifyUpdated()
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(getTag(), "failed to requestSubmitForPaypal, api", e)
                // API errors show the server's own description. Any other failure posts null, so
                // observers get an alert with no message, and that failure is also sent to Sentry.
                alertMessageEvent.postValue(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(getTag(), "failed to requestSubmitForPaypal", e)
                alertMessageEvent.postValue(null)
                ValrezaSentry.capture(e)
            } finally {
                loadingState.postValue(false)
                uploadJob = null
            }
        }

    }

    fun setIdCard(media: SelectedMedia?) {
        idCardSource.postValue(media)
    }

    /**
     * Turns the upload result into the item the payment API expects, passing size, type and path
     * in that order.
     */
    private suspend fun uploadIdCard(idCard: SelectedMedia): WithdrawUploadItem {
        val uploadedMedia = uploadMedia(UploadType.IDCARD, idCard)

        return WithdrawUploadItem(
            uploadedMedia.fileSize,
            uploadedMedia.type,
            uploadedMedia.gcsPath
        )
    }

    private suspend fun uploadMedia(uploadType: UploadType, media: SelectedMedia): UploadedMedia {
        // The mutex lets only one upload run at a time, even if several coroutines call this
        // method at once.
        return mutex.withLock {
            Log.debug(getTag(), "uploadMedia, uploadType: $uploadType, media: $media")

            val file = media.uri.toFile()

            // A MIME type that UploadMediaType cannot map throws here, which ends the upload
            // before any transfer starts and is reported through the generic catch in
            // submitForPaypal.
            val uploadMediaType = UploadMediaType.of(media.mimeType)
                ?: throw UnsupportedUploadMediaTypeException("unsupported UploadMediaType, uploadType: $uploadType, mimeType: ${media.mimeType}")

            val gcsPath =
                uploadRepository.uploadFile(uploadType, file, uploadMediaType)

            // The size recorded is the length of the local file, read after the upload finishes.
            UploadedMedia(gcsPath, uploadMediaType, file.length())
        }
    }

    fun validateInput(): WithdrawPersonalInfoForPaypalInput? {
        // Clears any earlier field error first, so a corrected email no longer shows the old
        // message.
        paypalIdErrorSource.postValue(null)

        // The also block posts the alert and the let block turns a blank value into null. For
        // example, a name of "  " posts the holder alert and produces null.
        val paypalNameValue: String? = paypalName.value.also {
            if (it.isNullOrBlank()) {
                alertMessageEvent.postValue(
                    getApplication<Application>()
                        .getString(R.string.withdraw_input_alert_invalid_holder)
                )
                Log.warn(getTag(), "invalid paypalName")
            }
        }.let {
            if (it.isNullOrBlank()) null
            else it
        }

        // This check runs even when the name check failed, so both problems are reported in one
        // pass. A value such as "name@" fails the email pattern, which sets the field error and
        // posts the same text as an alert.
        val paypalIdValue: String? = paypalId.value.also {
            if (it.isNullOrBlank() || !isValidEmail(it)) {
                val errorMessage = getApplication<Application>()
                    .getString(R.string.withdraw_paypal_alert_invalid_paypal_id)
                paypalIdErrorSource.postValue(errorMessage)
                alertMessageEvent.postValue(errorMessage)
                Log.warn(getTag(), "invalid paypalId")
            }
        }.let {
            if (it.isNullOrBlank() || !isValidEmail(it)) null
            else it
        }

        // Returns input only when both fields passed their checks.
        return if (null == paypalNameValue || null == paypalIdValue) {
            null
        } else {
            WithdrawPersonalInfoForPaypalInput(
                paypalNameValue,
                paypalIdValue
            )
        }
    }

    fun validateUpload(): WithdrawPersonalInfoForPaypalUpload? {
        // Only checks that an ID card has been chosen. The file's type is checked later, during
        // upload.
        val idCardValue: SelectedMedia? = idCard.value.also {
            if (null == it) {
                alertMessageEvent.postValue(
                    getApplication<Application>()
                        .getString(R.string.withdraw_input_alert_invalid_id)
                )
                Log.warn(getTag(), "invalid uploadIdCardImageUri")
            }
        }

        return if (null == idCardValue) {
            null
        } else {
            WithdrawPersonalInfoForPaypalUpload(idCardValue)
        }
    }
}
