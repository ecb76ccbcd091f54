/*
 * Backs a dialog where the user picks between a one-off payment and a subscription for a post. The
 * UI state is seeded from the dialog data, then the author profile and the live currency are
 * filled in by background coroutines. User intents either change the selected method or post a
 * single dismiss event that carries the choice. Events live in a nullable state flow, so the UI
 * must call clearEvent after handling one.
 */
package to.valreza.android.ui.feed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.PostPurchaseMethodSelectDialogData
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.ui.model.post.purchaseMethodSelectDialog.PurchaseMethodSelectDialogUiEvent
import to.valreza.android.ui.model.post.purchaseMethodSelectDialog.PurchaseMethodSelectDialogUiIntentListener
import to.valreza.android.ui.model.post.purchaseMethodSelectDialog.PurchaseMethodSelectDialogUiState
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn

class PostPurchaseMethodSelectDialogViewModel(
    app: Application,
    val dialogData: PostPurchaseMethodSelectDialogData,
) : AndroidViewModel(app), PurchaseMethodSelectDialogUiIntentListener {
    companion object {
        const val TAG = "PpMethodSelectVM"
    }

    private val valrezaRepository: ValrezaRepository = ValrezaRepository.getInstance()
    private val profileRepo: ProfileRepository by lazy { ProfileRepository.getInstance() }

    /**
     * Assigned in init before uiState and authorProfileImageUrl, because both are derived from it.
     */
    private val mutableUiState: MutableStateFlow<PurchaseMethodSelectDialogUiState>
    val uiState: StateFlow<PurchaseMethodSelectDialogUiState>
    /**
     * Holds at most one pending event, where null means none; a new event overwrites one the UI
     * has not yet handled.
     */
    private val mutableEvents = MutableStateFlow<PurchaseMethodSelectDialogUiEvent?>(null)
    val events = mutableEvents.asStateFlow()

    /** 作者のプロフィール画像 */
    val authorProfileImageUrl: StateFlow<String?>

    init {
        mutableUiState = MutableStateFlow(PurchaseMethodSelectDialogUiState(data = dialogData))
        uiState = mutableUiState.asStateFlow()

        // WhileSubscribed collects uiState only while the UI observes this flow, and the value
        // stays null until the first collection.
        authorProfileImageUrl = uiState.map { it.authorProfileImageUrl }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            null,
        )

        // Both calls launch into viewModelScope and write different fields through update, so
        // their concurrent writes do not overwrite each other.
        loadData()
        initMyCurrencyObserver()
    }

    private suspend fun getAuthorProfile() {
        val profile = profileRepo.getProfileSuspend(dialogData.authorUid)
        mutableUiState.update { it.copy(authorProfile = profile) }
    }

    private fun initMyCurrencyObserver() {
        valrezaRepository.currencyFlow.onEach { myCurrency ->
            mutableUiState.update { it.copy(myCurrency = myCurrency) }
        }.valrezaLaunchIn(viewModelScope)
    }
    /**
     * coroutineScope makes a failure in any async child rethrow here. API errors are only logged,
     * while other exceptions are also sent to Sentry. On failure the profile is never set in the
     * state.
     */
    private fun loadData() {
        viewModelScope.valrezaLaunch(Dispatchers.Main) {
            try {
                coroutineScope {
                    listOf(
                        async { getAuthorProfile() },
                    ).awaitAll()
                }
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "failed to loadData, api", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "failed to loadData", e)
                ValrezaSentry.capture(e)
            }
        }
    }

    /**
     * Must be called after consuming an event so the same event is not acted on again.
     */
    fun clearEvent() {
        mutableEvents.value = null
    }

    /**
     * dialogのキャンセルボタンが押された時. dialogを閉じる。
     */
    override fun onCancelClick() {
        mutableEvents.value = PurchaseMethodSelectDialogUiEvent.Dismiss(null)
    }

    /**
     * dialogの確定ボタンが押された時. dialogを閉じ、選択した購入方法とともに通知する。
     */
    override fun onConfirmClick() {
        // Sends whatever method is selected at click time, which is the state's initial value if
        // no select intent has run.
        mutableEvents.value = PurchaseMethodSelectDialogUiEvent.Dismiss(uiState.value.selectedPurchaseMethod)
    }

    override fun onSelectPaymentMethod() {
        // Both select intents copy a fixed method from dialogData, so repeated taps leave the
        // state unchanged.
        mutableUiState.update { it.copy(selectedPurchaseMethod = dialogData.paymentMethod) }
    }

    override fun onSelectSubscriptionMethod() {
        mutableUiState.update { it.copy(selectedPurchaseMethod = dialogData.subscriptionMethod) }
    }
}
