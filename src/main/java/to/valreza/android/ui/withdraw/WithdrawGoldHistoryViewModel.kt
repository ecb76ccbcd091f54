/*
 * Backs the gold history screen, the first step of the withdraw flow. It pages the creator's gold
 * earnings from the balance-history repository, mapping each item to its display strings (date,
 * title, amount, VAT, description) on the default dispatcher, mirrors the pager's loading state into
 * the ui state, and loads the withdrawable gold shown above the list.
 */
package to.valreza.android.ui.withdraw

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.di.factory.DefaultDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.WithdrawGoldHistoryRepository
import to.valreza.android.ui.model.withdraw.goldHistory.WithdrawGoldHistoryIntent
import to.valreza.android.ui.model.withdraw.goldHistory.WithdrawGoldHistoryItem
import to.valreza.android.ui.model.withdraw.goldHistory.WithdrawGoldHistorySideEffect
import to.valreza.android.ui.model.withdraw.goldHistory.WithdrawGoldHistoryState
import to.valreza.android.ui.model.withdraw.goldHistory.WithdrawGoldHistoryUi
import to.valreza.android.ui.model.withdraw.goldHistory.WithdrawGoldHistoryUiState
import to.valreza.android.utils.Log
import to.valreza.android.utils.formatDecimal
import to.valreza.android.utils.formatInt
import to.valreza.android.utils.paging.PagingList
import to.valreza.android.utils.valrezaLaunch

/**
 * Hilt supplies the dispatcher marked DefaultDispatcher and the history repository. As the
 * WithdrawGoldHistoryState, the screen reads uiState, historyItemList and sideEffect from it and
 * sends intents back through onIntent.
 */
@HiltViewModel
class WithdrawGoldHistoryViewModel @Inject constructor(
    app: Application,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    balanceHistoryRepo: WithdrawGoldHistoryRepository,
) : AndroidViewModel(app), WithdrawGoldHistoryState {

    companion object {
        /**
         * Tag for the log line written when loading the balance fails.
         */
        const val TAG = "WithdrawGoldHistoryVM"
    }

    /**
     * The payment repository is read once, when the view model is built, and used only for the
     * balance call.
     */
    private val paymentRepository = ValrezaRepository.getInstance().paymentRepository

    /**
     * Formats createdAt as a medium date with a short time. The zone is the device default at the
     * moment the view model is created.
     */
    private val dateFormatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
        .withZone(ZoneId.systemDefault())

    /**
     * Only this class writes the ui state. Both the pager's loading state and the balance go into
     * this one flow.
     */
    private val mutableUiState = MutableStateFlow(WithdrawGoldHistoryUiState())
    override val uiState: StateFlow<WithdrawGoldHistoryUiState> = mutableUiState.asStateFlow()

    /**
     * The pager is built with viewModelScope, so its loading lasts exactly as long as the view
     * model.
     */
    private val historyPager: PagingList<WithdrawGoldHistoryItem> =
        balanceHistoryRepo.getWithdrawGoldHistoryPager(viewModelScope)

    /**
     * Each page's items are mapped to display strings on the default dispatcher. cachedIn comes
     * last, so it is the mapped pages that are cached. A screen that collects again gets them
     * without reloading or mapping twice.
     */
    override val historyItemList: Flow<PagingData<WithdrawGoldHistoryUi>> =
        historyPager.pagingDataFlow
            .map { pagingData -> pagingData.map { item -> item.toUi() } }
            .flowOn(defaultDispatcher)
            .cachedIn(viewModelScope)

    /**
     * Holds at most one pending side effect. The screen clears it through setSideEffectHandled
     * once it has acted on it.
     */
    private val mutableSideEffect = MutableStateFlow<WithdrawGoldHistorySideEffect?>(null)
    override val sideEffect: StateFlow<WithdrawGoldHistorySideEffect?> = mutableSideEffect.asStateFlow()

    /**
     * The loading-state collector and the balance load run independently, and either can finish
     * first.
     */
    init {
        viewModelScope.launch {
            // Copies each pager loading state into the ui state. The collection runs until
            // viewModelScope is cancelled.
            historyPager.loadingStateFlow.collect { state ->
                mutableUiState.update { it.copy(withdrawGoldHistoryListLoadingState = state) }
            }
        }
        loadWithdrawableAmount()
    }

    // The intent set has no members yet, so there is nothing to dispatch.
    override fun onIntent(intent: WithdrawGoldHistoryIntent) = Unit

    /**
     * Resetting to null keeps the same effect from being handled again after recomposition.
     */
    override fun setSideEffectHandled() {
        mutableSideEffect.value = null
    }

    /**
     * The balance is fetched on the IO dispatcher.
     */
    private fun loadWithdrawableAmount() {
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            // On failure the error is only logged. withdrawableAmount then keeps its default from
            // WithdrawGoldHistoryUiState.
            try {
                val amount = paymentRepository.getBalance()
                // update retries its copy if the loading collector wrote in the meantime, so
                // neither write drops the other's field.
                mutableUiState.update { it.copy(withdrawableAmount = amount.gold.formatInt()) }
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "getBalance failed", e)
            }
        }
    }

    /**
     * A null vat stays null, so the screen can tell an item without VAT from one with VAT. price
     * is always formatted.
     */
    private fun WithdrawGoldHistoryItem.toUi() = WithdrawGoldHistoryUi(
        id = id,
        thumbnailUrl = thumbnail.url,
        thumbnailWidth = thumbnail.width,
        thumbnailHeight = thumbnail.height,
        topCaption = dateFormatter.format(createdAt),
        title = title,
        price = price.formatDecimal(),
        currency = currency,
        vat = vat?.formatDecimal(),
        bottomCaption = desc
    )
}
