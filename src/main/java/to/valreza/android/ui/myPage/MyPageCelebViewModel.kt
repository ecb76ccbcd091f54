/*
 * Drives the creator's my-page screen by keeping one mutable data record in a state flow, which
 * repository results update one field at a time and which is mapped into the exposed UI state.
 * Construction loads daily revenue and starts following screening info, and onResume reloads
 * balance, creator setting and pending balance in parallel. User actions come in through onIntent
 * and either change the record or post a one-slot side effect. Side effects and messages stay
 * posted until the UI calls the matching handled method, which resets them to null.
 */
package to.valreza.android.ui.myPage

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import app.di.factory.IoDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.quareLin.QuareLinState
import to.valreza.android.model.CreatorDailyRevenueRange
import to.valreza.android.model.CreatorDailyRevenueRangeMenuItem
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.PaymentRepository
import to.valreza.android.repo.ScreeningRepository
import to.valreza.android.repo.quareLin.QuareLinStateSource
import to.valreza.android.ui.model.myPage.MyPageCreatorSideEffect
import to.valreza.android.ui.model.myPage.MyPageCreatorUiData
import to.valreza.android.ui.model.myPage.MyPageCreatorUiIntent
import to.valreza.android.ui.model.myPage.MyPageCreatorUiIntentListener
import to.valreza.android.ui.model.myPage.MyPageCreatorUiState
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.logThrowable

@HiltViewModel
class MyPageCelebViewModel @Inject constructor(
    app: Application,
    @IoDispatcher val ioDispatcher: CoroutineDispatcher,
    private val quareLinRepo: QuareLinStateSource,
) : MyPageViewModel(app), MyPageCreatorUiIntentListener {
    companion object {
        const val TAG = "MyPageVM"
    }

    /**
     * Resolved through the singleton getter on first access instead of at construction.
     */
    private val paymentRepo: PaymentRepository by lazy { PaymentRepository.getInstance() }

    private val screeningRepo: ScreeningRepository by lazy { ScreeningRepository.getInstance() }

    /** Load phases of the screen, as the fragment's loading indicator reads them. */
    sealed interface UiState {
        data object Initializing : UiState
        data object InitializedWithError : UiState
        data class Initialized(val state: MyPageCreatorUiState) : UiState
    }

    // region ui state flow

    /* uiData, uiState */
    private val uiDataFlow = MutableStateFlow(MyPageCreatorUiData())
    /**
     * Eager sharing starts the mapping as soon as the view model exists, so uiState always holds
     * the latest mapped data; the default MyPageCreatorUiState is only visible until the first
     * mapping runs.
     */
    val uiState = uiDataFlow.map { it.toUiState(app) }
        .stateIn(
            viewModelScope, SharingStarted.Eagerly,
            MyPageCreatorUiState(),
        )

    /** Revenue header: the payout total as shown in the ui state. */
    val revenueDataLive: LiveData<CreatorRevenueData> = uiState.map {
        CreatorRevenueData(totalProfitDollarString = it.totalWithdrawableBalance)
    }.asLiveData()

    /**
     * Skeleton until the revenue params load, the membership prompt while no plan exists, the
     * no-data message for missing or zero revenue, otherwise the daily data set.
     */
    val revenueLayoutLive: LiveData<CreatorRevenueLayoutData> = uiDataFlow.map { data ->
        when {
            data.creatorDailyRevenueParams == null -> CreatorRevenueLayoutData.Skeleton
            data.quareLinState?.isMembershipPlanCreated == false -> CreatorRevenueLayoutData.MembershipPlanNoActiveMessage
            data.revenue == null || data.revenue.checkDataEmpty() -> CreatorRevenueLayoutData.NoRevenueMessage
            else -> CreatorRevenueLayoutData.DailyRevenueData(data.revenue.dataSet)
        }
    }.asLiveData()

    /* side effect */
    private val sideEffectFlow = MutableStateFlow<MyPageCreatorSideEffect?>(null)

    /**
     * Being a StateFlow, a posted effect stays as the current value, and assigning an equal value
     * again before a reset is not re-delivered to collectors, so the UI must call
     * setSideEffectHandled after acting.
     */
    val sideEffect = sideEffectFlow.asStateFlow()

    /* user message */
    private val messageEventFlow = MutableStateFlow<DefaultUiStateMessageEvent?>(null)

    /**
     * Same one-slot rule as sideEffect; the UI clears it with setMessageEventHandled.
     */
    val uiMessageEvent = messageEventFlow.asStateFlow()

    // endregion

    // region liveData

    val isKorean: LiveData<Boolean> = ValrezaRepository.getInstance().authUserLive.map { it.isCountryKr() }

    /**
     * Set while the charge dialog opened from this screen is showing, so repeated taps open only
     * one; kept here so it outlives the fragment's view.
     */
    var isChargeDialogOpen: Boolean = false

    // endregion

    init {
        // Both calls only launch coroutines, so the revenue load and screening updates may land in
        // either order.
        loadData()
        observeScreeningInfo()
    }

    // region private

    /**
     * load balance
     */
    private suspend fun getBalanceAsync() {
        val balance = paymentRepo.getBalance()

        // update retries its lambda on concurrent change, so the parallel loads in onResume each
        // write their own field without overwriting the others.
        uiDataFlow.update { state -> state.copy(balance = balance) }
    }

    /**
     * fetch creator daily revenue data
     * (calls 2 apis)
     */
    private suspend fun getCreatorDailyRevenueDataAsync(selectedRange: CreatorDailyRevenueRange? = null) {
        // Params are fetched first because the default range comes from them.
        val params = paymentRepo.getCreatorDailyRevenueParams()

        // With no selection the last offered range is used, e.g. ranges [A, B, C] give C; an empty
        // list gives null and the revenue fetch is skipped.
        val creatorDailyRevenueRange = selectedRange ?: params.range.lastOrNull()

        val creatorDailyRevenue =
            creatorDailyRevenueRange?.let { paymentRepo.getCreatorDailyRevenue(it) }

        uiDataFlow.update { state ->
            state.copy(
                isRevenueLayoutExpanded = creatorDailyRevenue != null && !creatorDailyRevenue.checkDataEmpty(),
                creatorDailyRevenueParams = params,
                selectedCreatorDailyRevenueRange = creatorDailyRevenueRange,
                revenue = creatorDailyRevenue,
            )
        }
    }

    /**
     * load creator setting state
     */
    private suspend fun getQuareLinState(): QuareLinState {
        // Publishes the loaded state into the UI data and also returns it to the caller.
        val quareLinState = quareLinRepo.loadQuareLinState()
        uiDataFlow.update { state -> state.copy(quareLinState = quareLinState) }
        return quareLinState
    }

    /**
     * load pending balance
     */
    private suspend fun getPendingBalance() {
        val pendingBalance = paymentRepo.getPendingWithdrawBalance().toDouble()

        uiDataFlow.update { state -> state.copy(pendingBalance = pendingBalance) }
    }

    private fun emitGoToQuareLinHome() {
        sideEffectFlow.value = MyPageCreatorSideEffect.GoToQuareLinHome
    }

    private fun observeScreeningInfo() {
        // flowOn moves the upstream flow and this onEach onto the IO dispatcher; collection is
        // launched in viewModelScope so it stops when the view model is cleared.
        screeningRepo.screeningInfoData.asFlow().onEach { screeningInfo ->
            uiDataFlow.update { state -> state.copy(screeningInfo = screeningInfo) }
        }.flowOn(ioDispatcher).valrezaLaunchIn(viewModelScope)
    }

    private fun loadData() {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                // coroutineScope waits for every async child and rethrows the first failure here,
                // where it becomes an error message.
                coroutineScope {
                    listOf(
                        async { getCreatorDailyRevenueDataAsync() },
                    ).awaitAll()
                }
            } catch (t: Throwable) {
                // Only API errors carry a description; any other throwable posts an Error with a
                // null message.
                showErrorMessage((t as? ValrezaApiErrorException)?.apiError?.desc)
                t.logThrowable(TAG)
            }
        }
    }

    private fun selectCreatorDailyRevenueRangeMenu(menuItem: CreatorDailyRevenueRangeMenuItem) {
        // The range is set before the fetch so the menu shows the choice at once; if the fetch
        // fails, the new range stays alongside the previous revenue data.
        uiDataFlow.update { data -> data.copy(selectedCreatorDailyRevenueRange = menuItem.range) }

        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                // On success this writes the same range again together with the fetched params and
                // revenue.
                getCreatorDailyRevenueDataAsync(selectedRange = menuItem.range)
            } catch (t: Throwable) {
                showErrorMessage((t as? ValrezaApiErrorException)?.apiError?.desc)
                t.logThrowable(TAG)
            }
        }
    }

    private fun showErrorMessage(message: String? = null) {
        messageEventFlow.value = DefaultUiStateMessageEvent.Error(message)
    }

    fun showInfoMessage(message: String) {
        messageEventFlow.value = DefaultUiStateMessageEvent.Info(message)
    }

    private fun toggleRevenueLayoutState() {
        // Flips only the flag; it does not refetch revenue.
        uiDataFlow.update { state -> state.copy(isRevenueLayoutExpanded = !state.isRevenueLayoutExpanded) }
    }
    // endregion

    // region MyPageCreatorUiIntentListener
    override fun onIntent(intent: MyPageCreatorUiIntent) {
        // Intents not listed are ignored.
        when (intent) {
            is MyPageCreatorUiIntent.OnResume -> onResume()
            is MyPageCreatorUiIntent.ToggleRevenueLayout -> toggleRevenueLayoutState()
            is MyPageCreatorUiIntent.OnSelectedCreatorDailyRevenueRangeMenu -> selectCreatorDailyRevenueRangeMenu(menuItem = intent.menuItem)
            is MyPageCreatorUiIntent.OnClickQuareLinBanner -> emitGoToQuareLinHome()
            else -> {}
        }
    }

    fun onResume() {
        // The three loads run in parallel; if one throws, the others are cancelled, but fields
        // already written by finished loads keep their new values.
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                coroutineScope {
                    listOf(
                        async { getBalanceAsync() },
                        async { getQuareLinState() },
                        async { getPendingBalance() },
                    ).awaitAll()
                }
            } catch (t: Throwable) {
                showErrorMessage((t as? ValrezaApiErrorException)?.apiError?.desc)
                t.logThrowable(TAG)
            }
        }
    }
    override fun openCreatorDailyRevenueRangeMenu() {
        // Menu data is built from the current snapshot, so it reflects whatever range and params
        // have loaded so far.
        sideEffectFlow.value = MyPageCreatorSideEffect.OpenCreatorDailyRevenueRangeMenu(
            data = uiDataFlow.value.buildCreatorDailyRevenueRangeMenuData()
        )
    }

    fun setMessageEventHandled() {
        messageEventFlow.value = null
    }

    fun setSideEffectHandled() {
        sideEffectFlow.value = null
    }

    override fun toggleRevenueLayout() {
        // Routed through onIntent so direct calls and intents share one path.
        onIntent(MyPageCreatorUiIntent.ToggleRevenueLayout)
    }
    // endregion
}
