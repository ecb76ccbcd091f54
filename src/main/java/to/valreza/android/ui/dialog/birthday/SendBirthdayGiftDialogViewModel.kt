/*
 * Backs a birthday gift dialog. It loads the birthday gift list and the wallet's heart balance
 * into one state flow, tracks which gift is selected and how many, and sends the gift after
 * checking a freshly synced balance. Outcomes are delivered as single events through a separate
 * nullable flow that the UI clears with clearUiEvent once handled. This is needed because a
 * StateFlow does not re-emit a value equal to its current one. The repositories are created
 * lazily, and loading starts as soon as the view model is constructed.
 */
package to.valreza.android.ui.dialog.birthday

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.profile.mapper.ProfileMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.SendGiftRequestOrigin
import to.valreza.android.data.model.gift.SendBirthdayGiftResult
import to.valreza.android.model.SelectedGift
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.gift.BirthdayGiftRepositoryImpl
import to.valreza.android.repo.gift.GiftRepositoryV2Impl
import to.valreza.android.repo.keyValue.KeyValueRepositoryImpl
import to.valreza.android.ui.model.birthday.SendBirthdayGiftDialogUiEvent
import to.valreza.android.ui.model.birthday.SendBirthdayGiftDialogUiState
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch

class SendBirthdayGiftDialogViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Shared singleton that is used here only to sync the wallet, both on load and before every
     * send.
     */
    private val repository = ValrezaRepository.getInstance()

    private val giftRepo by lazy {
        GiftRepositoryV2Impl(Dispatchers.Main)
    }

    private val birthdayGiftRepo by lazy {
        BirthdayGiftRepositoryImpl(
            keyValueRepository = KeyValueRepositoryImpl(Dispatchers.Main),
            Dispatchers.Main,
            ProfileMapper(),
        )
    }

    private val mutableUiState = MutableStateFlow(SendBirthdayGiftDialogUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Holds at most one pending event, and null means there is nothing to handle.
     */
    private val mutableUiEvent = MutableStateFlow<SendBirthdayGiftDialogUiEvent?>(null)
    val uiEvent = mutableUiEvent.asStateFlow()

    init {
        initialize()
    }

    fun closeDialog() {
        this.mutableUiEvent.value = SendBirthdayGiftDialogUiEvent.CloseDialog
    }

    private suspend fun fetchBirthdayGiftList() {
        val birthdayGiftList = this.giftRepo.getGiftList(isBirthdayGift = true)
        this.mutableUiState.update {
            it.copy(
                giftList = birthdayGiftList
            )
        }
    }

    fun initialize() {
        // The gift list is fetched before the wallet, so a failed fetch skips the wallet sync
        // entirely. A null wallet leaves the shown heart count unchanged.
        viewModelScope.valrezaLaunch(context = Dispatchers.Main) {
            try {
                fetchBirthdayGiftList()
                repository.syncWallet()?.also { wallet ->
                    mutableUiState.update { state -> state.copy(heartCount = wallet.hearts) }
                }
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(
                    TAG,
                    "initialize SendBirthdayGiftDialog failed, api",
                    e
                )
                // An API failure closes the dialog with the server's description when one is
                // present. Unlike the generic branch below, it is not reported to Sentry.
                showError(message = e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "initialize SendBirthdayGiftDialog failed", e)
                ValrezaSentry.capture(e)
                showError()
            }
        }
    }


    fun selectGift(itemId: String) {
        this.mutableUiState.update {
            it.copy(
                currentSelectedItemId = itemId
            )
        }
    }

    /**
     * The count is read inside update, so each tap is applied to the latest state rather than to a
     * stale copy.
     */
    fun decrementSelectedItemCount() {
        this.mutableUiState.update {
            it.copy(
                currentSelectedItemCount = it.currentSelectedItemCount - 1
            )
        }
    }

    fun incrementSelectedItemCount() {
        this.mutableUiState.update {
            it.copy(currentSelectedItemCount = it.currentSelectedItemCount + 1)
        }
    }


    fun sendGift(
        targetUid: String,
    ) {
        viewModelScope.valrezaLaunch(context = Dispatchers.Main) {
            // The state is snapshotted once. A selection or count change made while the wallet
            // sync or the send is suspended does not affect this send.
            val state = this@SendBirthdayGiftDialogViewModel.uiState.value
            // Nothing happens when no gift is selected.
            val gift = state.currentSelectedItem ?: return@valrezaLaunch

            // 선물하기전에 무조건 지갑정보부터 최신화
            // uiState는 조회해서 값 세팅할때만 갱신되니
            // 정확한 판단을 위해서 아무데서도 이용되지 않을 변수에 넣어놓자.
            val walletHearts = this@SendBirthdayGiftDialogViewModel.repository.syncWallet()?.hearts ?: 0

            // The check uses the freshly synced balance, not state.hearts, and a null wallet
            // counts as 0 hearts. For example, price 100 times count 3 needs 300 hearts, so 250
            // hearts stops here with the not-enough-hearts event.
            if (walletHearts < gift.price * state.currentSelectedItemCount) {
                this@SendBirthdayGiftDialogViewModel.mutableUiEvent.value =
                    SendBirthdayGiftDialogUiEvent.ProcessNotEnoughHearts
                return@valrezaLaunch
            }

            val selectedGift = SelectedGift(
                gift = gift,
                amount = state.currentSelectedItemCount,
            )

            // The server can still refuse for lack of hearts. That case arrives as
            // FailedNotEnoughHeart and raises the same event as the local check above.
            val result = this@SendBirthdayGiftDialogViewModel.birthdayGiftRepo.sendBirthdayGift(
                targetUid = targetUid,
                selectedGift = selectedGift,
                origin = SendGiftRequestOrigin.BirthdayGift()
            )
            when (result) {
                is SendBirthdayGiftResult.Succeeded -> {
                    this@SendBirthdayGiftDialogViewModel.mutableUiEvent.value =
                        SendBirthdayGiftDialogUiEvent.SendGiftSucceeded
                }
                is SendBirthdayGiftResult.Failed -> {
                    // A failed send closes the dialog and carries the result's message, if any.
                    this@SendBirthdayGiftDialogViewModel.mutableUiEvent.value =
                        SendBirthdayGiftDialogUiEvent.CloseDialogWithError(message = result.message)
                }
                is SendBirthdayGiftResult.FailedNotEnoughHeart -> {
                    this@SendBirthdayGiftDialogViewModel.mutableUiEvent.value =
                        SendBirthdayGiftDialogUiEvent.ProcessNotEnoughHearts
                }
            }
        }
    }

    fun clearUiEvent() {
        // Clearing after each handled event lets an identical event, such as a second
        // ProcessNotEnoughHearts, be emitted again.
        this.mutableUiEvent.value = null
    }


    /**
     * Dialog를 닫으면서 오류를 알리는 UiEvent를 보낸다.
     */
    fun showError(message: String? = null) {
        this.mutableUiEvent.value =
            SendBirthdayGiftDialogUiEvent.CloseDialogWithError(message = message)
    }

    companion object {
        /**
         * Tag used for the error log lines in initialize.
         */
        const val TAG = "SendBirthdayGiftVM"
    }

}
