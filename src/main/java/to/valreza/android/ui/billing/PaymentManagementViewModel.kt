/*
 * Backs a payment-card management screen: it loads the user's current payment method from the
 * payment repository and turns its card into display strings through a chain of LiveData maps. It
 * also validates raw Korean card input, encrypts each field and sends it to the repository, and
 * deletes the registered card using the call that matches its provider. Saving and deleting share
 * requestJob, so only one of them runs at a time. loadData runs from init, and deleteCard needs
 * the method it loaded. Errors from loading and deleting go to errorMessages, while errors from
 * the Korean card save go to errorMessage.
 */
package to.valreza.android.ui.billing

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.stripe.android.model.CardBrand
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.IOException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.SavePaypleCardRequest
import to.valreza.android.model.PaymentManagementUpdateResult
import to.valreza.android.model.PaymentMethod
import to.valreza.android.model.PaymentMethodCard
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.PaymentRepository
import to.valreza.android.ui.model.event.DefaultUiMessageEventState
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.toHexString
import ui.messages.DefaultUiMessageEventStateProvider

@HiltViewModel
class PaymentManagementViewModel @Inject constructor(
  private val application: Application,
  createDefaultUiMessageEventState: DefaultUiMessageEventStateProvider,
) : AndroidViewModel(application) {

  companion object {
    const val TAG = "PaymentManagementVM"
  }

  private var requestJob: Job? = null
  val uiMessageEventState: DefaultUiMessageEventState = createDefaultUiMessageEventState.createUiState()

  private val repository: ValrezaRepository = ValrezaRepository.getInstance()
  private val paymentRepository: PaymentRepository = repository.paymentRepository
  /**
   * Read once when the view model is built, and null when there is no authenticated user.
   */
  val countryKr = repository.staticHolder.authUser?.isCountryKr()

  private val loadingMutable: MutableLiveData<Boolean> = MutableLiveData(false)
  val loading: MutableLiveData<Boolean> = loadingMutable

  private val paymentMethodSource = MutableLiveData<PaymentMethod?>(null)
  val paymentMethod: LiveData<PaymentMethod?> = paymentMethodSource

  /**
   * Reduces each provider-specific PaymentMethod to its shared card type, so the text bindings
   * below need only one input; NotRegistered and an unloaded (null) method both give no card.
   */
  val pmCard: LiveData<PaymentMethodCard?> = paymentMethod.map {
    when (it) {
      is PaymentMethod.Iamport -> it.card
      is PaymentMethod.Hecto -> it.card
      is PaymentMethod.Payple -> it.card
      is PaymentMethod.Stripe -> it.card
      is PaymentMethod.NotRegistered, null -> null
    }
  }

  /**
   * Stripe cards carry a brand code that CardBrand.fromCode turns into a display name, while the
   * other providers already store a card name.
   */
  val cardBrandTextBinding: LiveData<String> = pmCard.map {
    when (it) {
      is PaymentMethodCard.IamportCard -> it.cardName
      is PaymentMethodCard.HectoCard -> it.cardName
      is PaymentMethodCard.PaypleCard -> it.cardName
      is PaymentMethodCard.StripeCard -> CardBrand.fromCode(it.brand).displayName
      null -> ""
    }
  }

  val cardNumberTextBinding: LiveData<String> = pmCard.map {
    // A missing card or a missing last4 both give an empty string instead of the formatted text.
    it?.last4?.let { last4 ->
      application.getString(R.string.text_card_number_last_digit_visible_format, last4)
    } ?: ""
  }

  val cardExpirationTextBinding: LiveData<String> = pmCard.map {
    if (it == null) return@map ""

    // Keeps the last two digits of each part: year 2027 and month 3 become "27" and "03" before
    // formatting.
    val year = it.expirationYear.toString().takeLast(2)
    val month = ("0" + it.expirationMonth.toString()).takeLast(2)
    application.getString(R.string.text_card_expiration_date_format, month, year)
  }

  /**
   * Stays null until the first load finishes, then holds the second value returned by
   * getPaymentMethodWithIdentificationCheck.
   */
  private val savingStateMutable = MutableStateFlow<Boolean?>(null)
  val savingState: StateFlow<Boolean?> = savingStateMutable.asStateFlow()

  private val enabledSource = MutableLiveData(false)
  val enabled: LiveData<Boolean> = enabledSource

  private val errorMessageFlow = MutableSharedFlow<String?>()
  val errorMessages: SharedFlow<String?> = errorMessageFlow.asSharedFlow()

  /**
   * Single-delivery event carrying the errors from the Korean card save; a null value carries no
   * text of its own.
   */
  private val errorMessageEvent = SingleLiveEvent<String?>()
  val errorMessage: LiveData<String?> = errorMessageEvent

  private val updateResultEvent = SingleLiveEvent<PaymentManagementUpdateResult>()
  val updateResult: LiveData<PaymentManagementUpdateResult> = updateResultEvent

  /**
   * AES in CBC mode with PKCS7 padding, so output is padded to whole 16-byte blocks and each call
   * needs a fresh 16-byte IV.
   */
  private val cipherTransformation: String = "AES/CBC/PKCS7Padding"

  // AES-256 key (placeholder)
  private val secretKey = bytesOf(
    0, 0, 0, 0, 0, 0, 0, 0,
    0, 0, 0, 0, 0, 0, 0, 0,
    0, 0, 0, 0, 0, 0, 0, 0,
    0, 0, 0, 0, 0, 0, 0, 0
  )
  /**
   * Shared generator for the per-call IVs in encrypt.
   */
  private val secureRandom = SecureRandom()

  /**
   * Narrows each Int to a byte, keeping only its low 8 bits.
   */
  private fun bytesOf(vararg ints: Int): ByteArray = ByteArray(ints.size) { i -> ints[i].toByte() }

  init {
    loadData()
  }

  fun loadData() {
    // postValue is used because callers may be off the main thread; the finally block below always
    // clears the flag, even after a failure.
    loadingMutable.postValue(true)

    viewModelScope.valrezaLaunch(Dispatchers.IO) {
      try {
        // The first value of the pair becomes the payment method and the second becomes
        // savingState.
        val result = paymentRepository.getPaymentMethodWithIdentificationCheck()
        paymentMethodSource.postValue(result.first)
        savingStateMutable.emit(result.second)
      } catch (e: ValrezaApiErrorException) {
        Log.errorWithThrowable(getTag(), "getPaymentMethodWithIdentificationCheck failed, api", e)
        // API errors show the server's description; any other exception shows the default message
        // and is also reported with ValrezaSentry.capture.
        showErrorMessage(e.apiError?.desc)
      } catch (e: Exception) {
        Log.errorWithThrowable(getTag(), "getPaymentMethodWithIdentificationCheck failed", e)
        showErrorMessage()
        ValrezaSentry.capture(e)
      } finally {
        loadingMutable.postValue(false)
      }
    }
  }

  fun refresh() = loadData()

  /**
   * Runs on the IO dispatcher so callers can invoke it from the main thread.
   */
  suspend fun saveCard(): PaymentManagementUpdateResult = withContext(Dispatchers.IO) {
    val response = paymentRepository.saveStripeCardWithTestPayment()
    // loadData only launches a new coroutine, so the reload runs alongside this method returning
    // and does not finish first.
    loadData()
    PaymentManagementUpdateResult(response.cardEventStatus, response.receivedHearts)
  }

  private suspend fun savePaypleCard(request: SavePaypleCardRequest): PaymentManagementUpdateResult {
    // Every field is encrypted on its own with its own IV before it leaves the view model.
    val encryptedRequest = SavePaypleCardRequest(
      encrypt(request.cardNumber),
      encrypt(request.expiry),
      encrypt(request.birth),
      encrypt(request.password2Digit)
    )

    val response = paymentRepository.savePaypleCard(encryptedRequest)
    return PaymentManagementUpdateResult(response.cardEventStatus, response.receivedHearts)
  }

  fun showErrorMessage(msg: String? = null) {
    // errorMessageFlow has no replay, so a message emitted while nothing is collecting is dropped.
    viewModelScope.valrezaLaunchWithStart {
      errorMessageFlow.emit(msg)
    }
  }

  @Throws(IOException::class)
  private fun buildSavePaypleCardRequest(
    cardNumberInput: String?,
    cardExpiryInput: String?,
    birthInput: String?,
    passwordInput: String?,
  ): SavePaypleCardRequest? {
    // Non-digits are stripped, so "4111-1111 1111 1111" becomes "4111111111111111"; a null input
    // fails the check.
    val cardNumber = cardNumberInput?.filter { it.isDigit() }
    if (cardNumber == null) {
      val errorMessage = application.getString(R.string.payment_method_update_kr_card_number_invalid_alert)
      errorMessageEvent.postValue(errorMessage)
      return null
    }

    val expiry = cardExpiryInput?.filter { it.isDigit() }
    if (expiry == null) {
      val errorMessage = application.getString(R.string.payment_method_update_kr_card_expiry_invalid_alert)
      errorMessageEvent.postValue(errorMessage)
      return null
    }

    // Birth is not digit-filtered, only length-checked: "900101" (6) passes and "90010" (5) fails.
    val birth = birthInput?.takeIf { it.length == 6 || it.length == 10 }
    if (birth == null) {
      val errorMessage = application.getString(R.string.payment_method_update_kr_birth_invalid_alert)
      errorMessageEvent.postValue(errorMessage)
      return null
    }

    // The first failed check posts its own alert and returns null, so the later fields are not
    // checked.
    val password = passwordInput?.takeIf { it.length == 2 }
    if (password == null) {
      val errorMessage = application.getString(R.string.payment_method_update_kr_password_invalid_alert)
      errorMessageEvent.postValue(errorMessage)
      return null
    }

    return SavePaypleCardRequest(
      cardNumber,
      expiry,
      birth,
      password,
    )
  }

  fun requestSaveKrCard(
    cardNumberInput: String?,
    cardExpiryInput: String?,
    birthInput: String?,
    passwordInput: String?,
  ) {
    // A save or delete already in flight makes this call a no-op instead of starting a second
    // request.
    if (requestJob?.isActive == true) {
      Log.debug(getTag(), "request in progress")
      return
    }

    // Set for the whole request and reset in finally, whatever the outcome.
    enabledSource.postValue(true)
    requestJob = viewModelScope.valrezaLaunch(Dispatchers.IO) {
      try {
        // A null request means validation already posted an alert, so nothing is saved and no
        // result is posted.
        buildSavePaypleCardRequest(
          cardNumberInput,
          cardExpiryInput,
          birthInput,
          passwordInput
        )?.let { request ->
          val result = savePaypleCard(request)
          updateResultEvent.postValue(result)
        }
      } catch (e: ValrezaApiErrorException) {
        Log.errorWithThrowable(getTag(), "failed to saveKrCard, api", e)
        errorMessageEvent.postValue(e.apiError?.desc)
      } catch (e: Exception) {
        Log.errorWithThrowable(getTag(), "failed to saveKrCard", e)
        // Unexpected failures post a null message and are reported with ValrezaSentry.capture.
        errorMessageEvent.postValue(null)
        ValrezaSentry.capture(e)
      } finally {
        enabledSource.postValue(false)
        // Clearing the job lets the next save or delete go through the guard.
        requestJob = null
      }
    }
  }

  fun deleteCard() {
    if (requestJob?.isActive == true) {
      Log.debug(getTag(), "request is progress")
      return
    }

    requestJob = viewModelScope.valrezaLaunch(Dispatchers.IO) {
      try {
        // If the method has not loaded yet, or is NotRegistered, an IllegalStateException is
        // thrown, which the general catch shows as the default error and reports.
        val method = paymentMethodSource.value ?: throw IllegalStateException("invalid paymentMethod")
        val result = when (method) {
          is PaymentMethod.NotRegistered -> throw IllegalStateException("paymentMethod not registered")
          is PaymentMethod.Hecto -> paymentRepository.deleteHectoCard(method)
          is PaymentMethod.Payple -> paymentRepository.deletePaypleCard(method)
          is PaymentMethod.Iamport -> paymentRepository.deleteIamportCard(method)
          is PaymentMethod.Stripe -> paymentRepository.deleteStripeCard(method)
        }

        // A false result neither reloads nor shows any message.
        if (result) loadData()
      } catch (e: ValrezaApiErrorException) {
        Log.errorWithThrowable(getTag(), "deleteCard failed, api", e)
        showErrorMessage(e.apiError?.desc)
      } catch (e: Exception) {
        Log.errorWithThrowable(getTag(), "deleteCard failed", e)
        showErrorMessage()
        ValrezaSentry.capture(e)
      } finally {
        enabledSource.postValue(false)
        requestJob = null
      }
    }
  }

  private fun encrypt(text: String): String {
    // Output is IV and ciphertext joined by a colon; a 16-byte UTF-8 input is padded to 32 bytes
    // of ciphertext, and the random IV makes equal inputs encrypt differently.
    val initializationVector = ByteArray(16).also { secureRandom.nextBytes(it) }
    val cipher = Cipher.getInstance(cipherTransformation).also {
      it.init(
        Cipher.ENCRYPT_MODE,
        SecretKeySpec(secretKey, "AES"),
        IvParameterSpec(initializationVector)
      )
    }
    val encryptedText = cipher.doFinal(text.toByteArray(charset = Charsets.UTF_8))

    return initializationVector.toHexString() + ":" + encryptedText.toHexString()
  }
}
