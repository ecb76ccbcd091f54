/*
 * Loads one pending purchase-confirmation item, shows it, and lets the user confirm that purchase.
 * The item is looked up by the payment history id from the "target" navigation argument.
 * mutableUiData is the single source of truth, holding the fetched result and the load and confirm
 * progress flags. Every change to it is passed through buildItemUi and buildButtonState and copied
 * into mutableUiState, which the screen observes. Success and error messages are sent to a toast
 * channel or to uiMessageEventState, depending on which screen opened this one. The
 * purchase-confirmed side effect stays in sideEffect until setSideEffectHandled clears it.
 */
package to.valreza.android.ui.pending.purchaseConfirm.confirm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import ui.messages.DefaultUiMessageEventStateProvider
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.payment.rewardReceivedConfirm.GetPaymentHistoryItemPendingPurchaseConfirmResult
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.repo.payment.PaymentHistoryPendingPurchaseConfirmRepository
import to.valreza.android.repo.payment.PurchaseConfirmationRepository
import to.valreza.android.ui.component.customToastChannel
import to.valreza.android.ui.model.component.CustomToast
import to.valreza.android.ui.model.event.DefaultUiMessageEventState
import to.valreza.android.ui.model.pending.purchaseConfirm.PendingPurchaseConfirmTarget
import to.valreza.android.ui.model.pending.purchaseConfirm.confirm.ConfirmPurchaseConfirmButtonState
import to.valreza.android.ui.model.pending.purchaseConfirm.confirm.ConfirmPurchaseItemUi
import to.valreza.android.ui.model.pending.purchaseConfirm.confirm.ConfirmPurchaseMessage
import to.valreza.android.ui.model.pending.purchaseConfirm.confirm.ConfirmPurchaseSideEffect
import to.valreza.android.ui.model.pending.purchaseConfirm.confirm.ConfirmPurchaseState
import to.valreza.android.ui.model.pending.purchaseConfirm.confirm.ConfirmPurchaseUiData
import to.valreza.android.ui.model.pending.purchaseConfirm.confirm.ConfirmPurchaseUiIntent
import to.valreza.android.ui.model.pending.purchaseConfirm.confirm.ConfirmPurchaseUiState
import to.valreza.android.ui.pending.purchaseConfirm.PendingPurchaseConfirmTargetInfo
import to.valreza.android.ui.pending.purchaseConfirm.PendingPurchaseConfirmTargetOrigin
import to.valreza.android.utils.Log
import to.valreza.android.utils.formatNumberAuto
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchWithStart
import to.valreza.android.utils.logThrowable

@HiltViewModel
class ConfirmPurchaseScreenViewModel @Inject constructor(
  private val app: Application,
  private val savedStateHandle: SavedStateHandle,
  @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
  @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
  private val pendingPurchaseConfirmRepo: PaymentHistoryPendingPurchaseConfirmRepository,
  private val purchaseConfirmationRepo: PurchaseConfirmationRepository,
  createDefaultUiMessageEventStateDelegate: DefaultUiMessageEventStateProvider
) : AndroidViewModel(app), ConfirmPurchaseState {

  /**
   * The button is enabled only when the item loaded as Valid and no load or confirm is running,
   * and it shows loading only while a confirm is running. For example, Valid with load false and
   * confirm true gives isLoading true and isEnabled false.
   */
  private fun buildButtonState(
    result: GetPaymentHistoryItemPendingPurchaseConfirmResult?,
    isLoadOnProgress: Boolean,
    isConfirmOnProgress: Boolean
  ): ConfirmPurchaseConfirmButtonState {
    return ConfirmPurchaseConfirmButtonState(
      isLoading = isConfirmOnProgress,
      isEnabled = (result is GetPaymentHistoryItemPendingPurchaseConfirmResult.Valid &&
          !isLoadOnProgress && !isConfirmOnProgress)
    )
  }

  private fun buildItemUi(
    result: GetPaymentHistoryItemPendingPurchaseConfirmResult?
  ): ConfirmPurchaseItemUi {
    // NotFound and a not-yet-fetched null both map to the Loading placeholder, so an item that
    // isn't found keeps showing the placeholder alongside the error message.
    return when (result) {
      is GetPaymentHistoryItemPendingPurchaseConfirmResult.Valid -> {
        ConfirmPurchaseItemUi.Valid(
          paymentHistoryId = result.item.paymentHistoryId,
          thumbnailUrl = result.item.thumbnail.url,
          thumbnailWidth = result.item.thumbnail.width,
          thumbnailHeight = result.item.thumbnail.height,
          title = result.item.title,
          topCaption = result.item.displayName,
          price = result.item.price.price.formatNumberAuto(),
          currency = result.item.price.currency
        )
      }
      is GetPaymentHistoryItemPendingPurchaseConfirmResult.NotFound,
      null -> {
        ConfirmPurchaseItemUi.Loading
      }
    }
  }

  /**
   * These extension properties take the item and button views from one data snapshot, so both
   * always match the same flags and result.
   */
  private val ConfirmPurchaseUiData.buttonState: ConfirmPurchaseConfirmButtonState
    get() = buildButtonState(result, isLoadOnProgress, isConfirmOnProgress)

  private val ConfirmPurchaseUiData.itemUi: ConfirmPurchaseItemUi
    get() = buildItemUi(result)

  /**
   * Read once when the ViewModel is built, so a later change to the saved state has no effect; it
   * is null when no "target" argument is present.
   */
  private val navTarget = savedStateHandle.get<PendingPurchaseConfirmTargetInfo>("target")

  /**
   * Null when the target is missing or is not the Confirm variant, and then initialize fails its
   * checkNotNull and reports the default error.
   */
  private val confirmTarget = navTarget?.target as? PendingPurchaseConfirmTarget.Confirm

  val uiMessageEventState: DefaultUiMessageEventState = createDefaultUiMessageEventStateDelegate.createUiState()

  /**
   * Raw data that the UI state is derived from; it is only ever changed through updateAndGet
   * followed by the update helpers.
   */
  private val mutableUiData = MutableStateFlow(ConfirmPurchaseUiData())
  private val mutableUiState = MutableStateFlow(ConfirmPurchaseUiState())
  override val uiState = mutableUiState.asStateFlow()
  /**
   * A StateFlow keeps its value until it is replaced, so an effect stays pending until
   * setSideEffectHandled sets it back to null.
   */
  private val mutableSideEffect = MutableStateFlow<ConfirmPurchaseSideEffect?>(null)
  override val sideEffect = mutableSideEffect.asStateFlow()

  init {
    initialize()
  }

  /**
   * see [ConfirmPurchaseState.onIntent]
   */
  override fun onIntent(intent: ConfirmPurchaseUiIntent) {
    when (intent) {
      is ConfirmPurchaseUiIntent.OnClickConfirm -> {
        onClickConfirm(intent.id)
      }
    }
  }

  /**
   * see [ConfirmPurchaseState.setSideEffectHandled]
   */
  override fun setSideEffectHandled() {
    // Resetting to null lets a later identical effect emit again, because a StateFlow does not
    // re-emit a value equal to the current one.
    mutableSideEffect.value = null
  }

  /**
   * Holds the running confirm job; onClickConfirm stores a job here only when the slot is empty.
   */
  private val confirmJob = AtomicReference<Job?>(null)

  private fun initialize() {
    viewModelScope.valrezaLaunch(ioDispatcher) {
      try {
        // updateAndGet returns the exact snapshot it wrote, so the derived UI reflects this write
        // and not a later one made by another coroutine.
        mutableUiData.updateAndGet { state ->
          state.copy(
            isLoadOnProgress = true
          )
        }.also { data ->
          updateItemUi(itemUi = data.itemUi)
          updateButtonState(buttonState = data.buttonState)
        }

        // A missing id throws IllegalStateException here; the catch below turns it into the
        // default error message.
        val result = pendingPurchaseConfirmRepo.getItem(
          checkNotNull(confirmTarget?.paymentHistoryId) { "invalid paymentHistoryId" }
        )
        mutableUiData.updateAndGet { state ->
          state.copy(
            result = result
          )
        }.also { data ->
          updateItemUi(itemUi = data.itemUi)
          updateButtonState(buttonState = data.buttonState)
        }
      } catch (ex: Exception) {
        ex.logThrowable(getTag(this))
        // The server's error description is shown when the exception is an API error that has one,
        // otherwise the generic error string.
        val errorMessage = (ex as? ValrezaApiErrorException)?.apiError?.desc
          ?: app.getString(R.string.default_error_message)
        dispatchMessage(
          ConfirmPurchaseMessage.Error(message = errorMessage)
        )
      } finally {
        // Runs on success and on failure alike, so the load flag never stays set. Only the button
        // is refreshed here, because the item view depends on the result alone.
        mutableUiData.updateAndGet { state ->
          state.copy(
            isLoadOnProgress = false
          )
        }.also { data ->
          updateButtonState(buttonState = data.buttonState)
        }
      }
    }
  }

  private fun updateButtonState(buttonState: ConfirmPurchaseConfirmButtonState) {
    mutableUiState.update { state ->
      state.copy(
        isConfirmButtonEnabled = buttonState.isEnabled,
        isConfirmButtonLoading = buttonState.isLoading
      )
    }
  }

  private fun updateItemUi(itemUi: ConfirmPurchaseItemUi) {
    mutableUiState.update { state ->
      state.copy(
        item = itemUi
      )
    }
  }

  private fun onClickConfirm(id: String) {
    // A new job is launched only when no confirm job is still active; the finally block in the job
    // clears the slot again.
    val currentJob = confirmJob.get()
    if (currentJob?.isActive == true) return
    confirmJob.compareAndSet(
      currentJob,
      viewModelScope.valrezaLaunch(ioDispatcher) {
        try {
          mutableUiData.updateAndGet { state ->
            state.copy(
              isConfirmOnProgress = true
            )
          }.also { data ->
            updateButtonState(buttonState = data.buttonState)
          }

          // The purchase is confirmed using the previously loaded Valid result rather than the
          // intent's id. If no Valid result exists, error() throws and the catch reports it.
          val result =
            (mutableUiData.value.result as? GetPaymentHistoryItemPendingPurchaseConfirmResult.Valid) ?: error(
              "invalid result"
            )
          // A Valid item may still lack a confirmation id; that case also ends in the error
          // message.
          val purchaseConfirmationId = result.item.purchaseConfirmationId ?: error("invalid purchaseConfirmation")
          purchaseConfirmationRepo.confirmPurchase(
            purchaseConfirmationId
          )
          // The side effect is set before the success message is dispatched, and only after
          // confirmPurchase returns without throwing.
          mutableSideEffect.value = ConfirmPurchaseSideEffect.PurchaseConfirmedSuccessfully
          dispatchMessage(
            ConfirmPurchaseMessage.Success(
              message = app.getString(R.string.pending_purchase_confirm_result_succeeded)
            )
          )
        } catch (ex: Exception) {
          ex.logThrowable(getTag(this))
          val errorMessage = (ex as? ValrezaApiErrorException)?.apiError?.desc
            ?: app.getString(R.string.default_error_message)
          dispatchMessage(
            ConfirmPurchaseMessage.Error(message = errorMessage)
          )
        } finally {
          // Clearing the flag re-enables the button as long as the result is still Valid and no
          // load is running.
          mutableUiData.updateAndGet { state ->
            state.copy(
              isConfirmOnProgress = false
            )
          }.also { data ->
            updateButtonState(buttonState = data.buttonState)
          }
          // Emptying the slot last lets the next click store its job.
          confirmJob.set(null)
        }
      }
    )
  }

  private fun dispatchMessage(message: ConfirmPurchaseMessage) {
    // The origin picks the message channel. A chat origin gets a custom toast, payment management
    // gets a UI message event, and any other or null origin is only logged, so the message is
    // dropped.
    when (navTarget?.origin) {
      PendingPurchaseConfirmTargetOrigin.CHAT_ACTIVITY -> {
        // send is a suspend call, so it runs in its own coroutine instead of blocking the caller.
        viewModelScope.valrezaLaunchWithStart {
          customToastChannel().send(
            CustomToast(
              msg = message.message
            )
          )
        }
      }
      PendingPurchaseConfirmTargetOrigin.PAYMENT_MANAGEMENT_ACTIVITY -> {
        // Success and Error are each mapped to the matching DefaultUiStateMessageEvent type,
        // keeping their message text.
        uiMessageEventState.sendUiMessageEvent(
          when (message) {
            is ConfirmPurchaseMessage.Success -> {
              DefaultUiStateMessageEvent.Success(
                message = message.message
              )
            }
            is ConfirmPurchaseMessage.Error -> {
              DefaultUiStateMessageEvent.Error(
                message = message.message
              )
            }
          }
        )
      }
      else -> {
        // This also covers a null navTarget, which logs "null" as the origin.
        Log.error(getTag(this), "invalid origin: ${navTarget?.origin}")
      }
    }
  }
}
