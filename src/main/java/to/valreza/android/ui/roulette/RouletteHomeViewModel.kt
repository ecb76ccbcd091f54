/*
 * Drives a roulette screen for one user's roulette. On creation it loads block status, the user's
 * profile and the roulette config, and exposes a combined state stream that merges in the
 * signed-in user and the wallet. A spin has two steps: onSpinStart asks the repository for a
 * result and tells the wheel which cell to stop on. onSpinEnd then applies the next config, shows
 * the win and refreshes the history, with rouletteResult carrying the result between the two
 * calls. One-shot UI effects travel through nullable StateFlows that the view clears after
 * handling them, and the history is a LiveData list capped at fifty entries.
 */
package to.valreza.android.ui.roulette

import app.analytics.roulette.EnterRouletteEvent
import app.analytics.roulette.RouletteAnalytics
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.threeten.bp.Instant
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.api.model.ValrezaApiError
import to.valreza.android.data.model.roulette.RouletteConfig
import to.valreza.android.data.model.roulette.RouletteHistoryItem
import to.valreza.android.data.model.roulette.RouletteReward
import to.valreza.android.repo.BlockRepository
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.ProfileRepository
import to.valreza.android.repo.RouletteRepository
import to.valreza.android.ui.model.roulette.RouletteConfigUiEvent
import to.valreza.android.ui.model.roulette.RouletteControlUiEvent
import to.valreza.android.ui.model.roulette.RouletteHomeIntentListener
import to.valreza.android.ui.model.roulette.RouletteHomeUiEvent
import to.valreza.android.ui.model.roulette.RouletteHomeUiIntent
import to.valreza.android.ui.model.roulette.RouletteHomeUiState
import to.valreza.android.ui.model.roulette.RouletteHomeWinningLayoutUiEvent
import to.valreza.android.ui.model.roulette.RoulettePlayableState
import to.valreza.android.utils.ValrezaSentry
import to.valreza.android.utils.Log
import to.valreza.android.utils.SingleLiveEvent
import to.valreza.android.utils.valrezaLaunch

/**
 * Implements the intent listener, so the view forwards clicks and wheel callbacks here. targetUid
 * is the user whose roulette is loaded, and rouletteId is the roulette this screen expects.
 */
class RouletteHomeViewModel(
    private val app: Application,
    private val targetUid: String,
    private val rouletteId: String
) : RouletteHomeIntentListener,
    AndroidViewModel(app) {
    companion object {
        private const val TAG = "RouletteHomeVM"

        /**
         * Pause after the wheel stops and the next config is applied, before the confetti and the
         * winning layout appear.
         */
        private const val RESULT_DELAY_MS = 500L
        /**
         * Cap applied with take() to both the server history list and the placeholder list before
         * posting.
         */
        private const val HISTORY_LIMIT = 50
    }

    private val valrezaRepository: ValrezaRepository = ValrezaRepository.getInstance()

    private val profileRepo: ProfileRepository by lazy { ProfileRepository.getInstance() }
    private val rouletteRepo: RouletteRepository by lazy { RouletteRepository.getInstance() }
    private val blockRepo: BlockRepository by lazy { BlockRepository.getInstance() }

    /**
     * Holds the fields this class owns; authUser and wallet are not stored here but merged in by
     * uiState.
     */
    private val _uiState = MutableStateFlow(
        RouletteHomeUiState(
            targetUid = targetUid,
            rouletteId = rouletteId
        )
    )

    /**
     * combine emits only after every source has emitted once, so until then the initial state is
     * the value. With WhileSubscribed the upstream runs only while collected, so uiState.value,
     * which the click handlers read, is the last combined emission and can lag behind _uiState
     * when nothing is collecting.
     */
    val uiState = combine(
        valrezaRepository.authUserLiveData.asFlow(),
        valrezaRepository.walletLiveData.asFlow(),
        valrezaRepository.authUserLiveData.asFlow(),
        _uiState.asStateFlow()
    ) { authUser, wallet, certifiedUser, state ->
        // The signed-in user's adult certification (sensualContentsAllowed, null counting as not
        // allowed) completes playableState; left unset, the spin button never played.
        state.copy(me = authUser, wallet = wallet, isAdultCertified = certifiedUser?.let { it.sensualContentsAllowed == true })
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), RouletteHomeUiState(targetUid = targetUid, rouletteId = rouletteId))

    /**
     * StateFlow conflates and skips values equal to the current one, so an event set twice without
     * clearUiEvent in between is not delivered again; the view must clear each event after
     * handling it.
     */
    private val _uiEvent = MutableStateFlow<RouletteHomeUiEvent?>(null)
    val uiEvent = _uiEvent.asStateFlow()

    fun clearUiEvent() {
        _uiEvent.value = null
    }

    /**
     * Tells the wheel to redraw with a new config, after initialization and after each spin that
     * returns one.
     */
    private val _configEvent = MutableStateFlow<RouletteConfigUiEvent?>(null)
    val configEvent = _configEvent.asStateFlow()

    fun clearConfigEvent() {
        _configEvent.value = null
    }

    /**
     * Opens or closes the winning layout; it is cleared the same way as the other event flows.
     */
    private val _winningLayoutEvent = MutableStateFlow<RouletteHomeWinningLayoutUiEvent?>(null)
    val winningLayoutEvent = _winningLayoutEvent.asStateFlow()

    fun clearWinningLayoutEvent() {
        _winningLayoutEvent.value = null
    }

    /**
     * Drives the wheel animation: StopSpin carries the target cell index, and CancelSpin aborts a
     * spin after an error.
     */
    private val _controlEvent = MutableStateFlow<RouletteControlUiEvent?>(null)
    val controlEvent = _controlEvent.asStateFlow()

    fun clearControlEvent() {
        _controlEvent.value = null
    }

    /**
     * Maps every combined state to an EnterRouletteEvent and drops consecutive equal ones, so
     * collectors only see changes in that event's equality.
     */
    val spinState: Flow<EnterRouletteEvent> = uiState.mapNotNull { it.enterRouletteMixpanelEvent }.distinctUntilChanged()

    private val historyLiveData = MutableLiveData<List<RouletteHistoryItem>>(emptyList())
    val history: LiveData<List<RouletteHistoryItem>> = historyLiveData

    /**
     * Placeholder list kept across ticks of the no-history loop. Server results are prepended to
     * it, so 3 server items plus 10 placeholders post 13, while 48 plus 10 post only the first 50.
     */
    private val historyItems = ArrayList<RouletteHistoryItem>()

    /**
     * Single-delivery message. Initialization posts null for non-API errors and the API
     * description, possibly null, for API errors.
     */
    private val _message = SingleLiveEvent<String?>()
    val message: LiveData<String?> = _message

    /**
     * Placeholder loop job; it is cancelled once the server returns a non-empty history.
     */
    private var noWinningHistoriesJob: Job? = null

    init {
        initialize()
    }

    fun postMessage(message: String?) {
        _message.postValue(message)
    }

    /**
     * Written by onSpinStart for both outcomes and consumed then reset to null by onSpinEnd. If
     * onSpinEnd runs with no stored result, it throws, and the exception is logged and reported.
     */
    private var rouletteResult: RouletteState? = null

    override fun onSpinStart() {
        // Ignores a new start while the previous request is still running; the finally block
        // clears the job so the next spin can start.
        if (spinStartJob != null && spinStartJob?.isCompleted == false) return

        spinStartJob = viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                // A missing valid config throws here, and the catch cancels the spin and shows the
                // error dialog.
                val roulette = _uiState.value.validConfig ?: error("invalid roulette")

                val state = requestRoulettePlayResult(roulette)
                rouletteResult = state
                // Success stops the wheel on the rewarded cell. Failure cancels it through the
                // dialog helper. The failed state is still stored so onSpinEnd can apply a
                // sold-out config.
                if (state is RouletteState.Succeeded) {
                    _controlEvent.value = RouletteControlUiEvent.StopSpin(state.resultCellIndex)
                } else if (state is RouletteState.Failed) {
                    showPlayErrorDialog(state.title, state.desc)
                }
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "onSpinStart failed", e)
                ValrezaSentry.capture(e)

                showPlayErrorDialog()
            } finally {
                spinStartJob = null
            }
        }
    }

    private fun showInvalidRouletteDialog() {
        _uiEvent.value = RouletteHomeUiEvent.ShowInvalidRouletteDialog
    }

    private fun showWinningLayout(reward: RouletteReward) {
        _winningLayoutEvent.value = RouletteHomeWinningLayoutUiEvent.ShowWinningLayout(reward)
    }

    /**
     * CancelSpin is sent before the dialog so the wheel stops even if the dialog is not shown.
     * Null title and desc are passed through for generic failures.
     */
    private fun showPlayErrorDialog(title: String? = null, desc: String? = null) {
        _controlEvent.value = RouletteControlUiEvent.CancelSpin
        _uiEvent.value = RouletteHomeUiEvent.ShowPlayErrorDialog(title, desc)
    }

    private fun showConfettiAnimation() {
        _uiEvent.value = RouletteHomeUiEvent.StartConfettiAnimation
    }

    override fun onSpinEnd() {
        // isAnimating stays true until the finally block below resets it, whichever branch runs.
        _uiState.update { it.copy(onHandleEndSpinOnProgress = true) }

        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                // Returning here still runs the finally block, which clears rouletteResult and
                // isAnimating.
                val roulette = _uiState.value.validConfig ?: return@valrezaLaunch

                when (val state = rouletteResult) {
                    is RouletteState.Succeeded -> {
                        // The next config goes both into the state and into a config event so the
                        // wheel redraws with it.
                        _uiState.update { it.copy(config = state.nextRouletteConfig) }
                        _configEvent.value = RouletteConfigUiEvent.UpdateRouletteConfig(state.nextRouletteConfig)

                        // The reward is matched against the config read before the update above,
                        // that is, the one the wheel was spun with.
                        val reward = roulette.rewards.find { it.id == state.reward.id }
                            ?: error("invalid resultReward, rewardId: ${state.reward.id}")
                        delay(RESULT_DELAY_MS)

                        showConfettiAnimation()
                        showWinningLayout(reward)

                        // History is refreshed only after a successful spin.
                        fetchRouletteHistory(roulette.id)
                    }
                    is RouletteState.Failed -> {
                        // Only sold-out failures carry a next config; other failures leave the
                        // current config unchanged.
                        state.nextRouletteConfig?.let { nextRouletteConfig ->
                            _uiState.update { it.copy(config = nextRouletteConfig) }
                            _configEvent.value = RouletteConfigUiEvent.UpdateRouletteConfig(nextRouletteConfig)
                        }
                    }
                    null -> {
                        error("invalid rouletteResult")
                    }
                }
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "onSpinEnd failed", e)
                ValrezaSentry.capture(e)
            } finally {
                // Clearing the result means a second onSpinEnd without a new start falls into the
                // null branch.
                rouletteResult = null
                _uiState.update { it.copy(onHandleEndSpinOnProgress = false) }
            }
        }
    }

    private var spinStartJob: Job? = null

    /**
     * Turns a play request into a state. For example, with rewards [a, b, c] and a returned reward
     * b, the cell index is 1. A returned reward missing from the config throws and ends up in the
     * generic catch as a Failed state with no texts.
     */
    private suspend fun requestRoulettePlayResult(roulette: RouletteConfig.Valid): RouletteState {
        return withContext(Dispatchers.IO) {
            try {
                val result = rouletteRepo.playRoulette(targetUid, roulette.id)
                val resultCellIndex = roulette.rewards.indexOfFirst { it.id == result.reward.id }
                if (resultCellIndex < 0) {
                    error("invalid resultCellIndex, rewardId: ${result.reward.id}")
                }
                RouletteState.Succeeded(result.reward, resultCellIndex, result.nextRouletteConfig)
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "playRoulette failed, api", e)
                // API errors become Failed states carrying the server's texts; only the sold-out
                // case also supplies a next config.
                when (val apiError = e.apiError) {
                    is ValrezaApiError.RoulettePlayLimitExceeded -> {
                        RouletteState.Failed(apiError.desc, apiError.descDetail)
                    }
                    is ValrezaApiError.RouletteMaxFreeHeartsRewardExceeded -> {
                        RouletteState.Failed(apiError.desc, apiError.descDetail)
                    }
                    is ValrezaApiError.RouletteSoldOut -> {
                        // Builds a local copy with every reward and the roulette itself marked
                        // sold out; onSpinEnd applies it.
                        val nextRoulette = roulette.copy(
                            rewards = roulette.rewards.map { it.copy(isSoldout = true) },
                            soldout = true
                        )
                        RouletteState.Failed(apiError.desc, apiError.descDetail, nextRoulette)
                    }
                    else -> {
                        // Other API errors have no title; the description is the API description,
                        // which can be null.
                        RouletteState.Failed(null, apiError?.desc)
                    }
                }
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "playRoulette failed", e)
                ValrezaSentry.capture(e)
                // Non-API failures carry no texts, so the dialog receives null for both title and
                // description.
                RouletteState.Failed()
            }
        }
    }

    private fun fetchRouletteHistory(rouletteId: String) {
        // Nothing is fetched when win histories are hidden, and in that case the placeholder loop
        // is never started.
        if (uiState.value.hideWinHistories) return

        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                val history = rouletteRepo.getRecentRouletteHistory(targetUid, rouletteId)
                // An empty server history starts the placeholder loop instead of posting an empty
                // list.
                if (history.isEmpty()) {
                    startNoWinningHistoriesUpdateJob()
                    return@valrezaLaunch
                }
                cancelNoWinningHistoriesUpdateJob()

                // Server items go in front of any placeholders already collected, and then the
                // combined list is trimmed to the cap.
                val newHistoryList = history + historyItems
                val historyList = newHistoryList.take(HISTORY_LIMIT)
                historyLiveData.postValue(historyList)
            } catch (e: CancellationException) {
                Log.warnWithThrowable(TAG, "getRouletteHistory cancelled", e)
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "getRouletteHistory failed, api", e)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "getRouletteHistory failed", e)
                ValrezaSentry.capture(e)
            }
        }
    }

    private fun startNoWinningHistoriesUpdateJob() {
        // Starts from an empty placeholder list. Each tick then inserts a new placeholder at the
        // front, posts a capped copy and waits three seconds, until the job is cancelled.
        if (noWinningHistoriesJob?.isActive == true) return
        historyItems.clear()
        noWinningHistoriesJob = viewModelScope.valrezaLaunch(Dispatchers.IO) {
            while (isActive) {
                historyItems.add(
                    0,
                    RouletteHistoryItem(
                        UUID.randomUUID().toString(),
                        Instant.now(),
                        null,
                        app.getString(R.string.roulette_home_history_item_first)
                    )
                )
                // toList() posts a snapshot, so later inserts do not change a list the observers
                // already hold.
                val newHistoryList = historyItems.toList().take(HISTORY_LIMIT)
                historyLiveData.postValue(newHistoryList)
                delay(3000)
            }
        }
    }

    private fun cancelNoWinningHistoriesUpdateJob() {
        noWinningHistoriesJob?.cancel()
    }

    /**
     * True when either side blocks the other.
     */
    private suspend fun getBlockStatus(): Boolean = with(blockRepo.getBlock(targetUid)) {
        isBlocked || isBlocking
    }

    private suspend fun fetchRouletteConfig(): RouletteConfig {
        return withContext(Dispatchers.IO) {
            val roulette = rouletteRepo.getRouletteConfigByUserV2(targetUid)
            // A valid config for a different roulette id is treated as NotExist, so the screen
            // shows the invalid-roulette dialog.
            if (roulette is RouletteConfig.Valid && roulette.id != rouletteId) {
                RouletteConfig.NotExist
            } else {
                roulette
            }
        }
    }

    private fun initialize() {
        // The steps run in order, and a failure in any of them skips the rest; isInitializing is
        // reset in finally in every case.
        viewModelScope.valrezaLaunch(Dispatchers.IO) {
            try {
                _uiState.update { it.copy(isLoadDataOnProgress = true) }

                val userBlockStatusWithMe = getBlockStatus()
                val targetProfile = profileRepo.getProfileSuspend(targetUid)
                val roulette = fetchRouletteConfig()
                _uiState.update {
                    it.copy(
                        targetProfile = targetProfile,
                        isBlocked = userBlockStatusWithMe,
                        config = roulette
                    )
                }
                // Only a valid config triggers the wheel config event and the history fetch;
                // anything else shows the invalid-roulette dialog.
                if (roulette is RouletteConfig.Valid) {
                    _configEvent.value = RouletteConfigUiEvent.UpdateRouletteConfig(roulette)
                    fetchRouletteHistory(roulette.id)
                } else {
                    showInvalidRouletteDialog()
                }
            } catch (e: ValrezaApiErrorException) {
                Log.errorWithThrowable(TAG, "initialize failed, api", e)
                _message.postValue(e.apiError?.desc)
            } catch (e: Exception) {
                Log.errorWithThrowable(TAG, "initialize failed", e)
                _message.postValue(null)
                ValrezaSentry.capture(e)
            } finally {
                _uiState.update { it.copy(isLoadDataOnProgress = false) }
            }
        }
    }

    /**
     * Runs the callback only when the state is PLAYABLE. Blocked and uncertified users get a
     * message, a null state is only logged, and any other state does nothing.
     */
    private fun invokeIfPlayable(callback: () -> Unit) {
        when (uiState.value.playableState) {
            RoulettePlayableState.PLAYABLE -> {
                callback()
            }
            RoulettePlayableState.BLOCKED -> {
                postMessage(app.getString(R.string.error_msg_prohibited_action))
            }
            RoulettePlayableState.NOT_CERTIFIED -> {
                postMessage(app.getString(R.string.error_msg_prohibited_action_reason_not_certified))
            }
            null -> {
                Log.info(TAG, "invokeIfPlayable, invalid playableState")
            }
            else -> { /** no-op */ }
        }
    }

    /** for ViewModel */
    fun onUiIntent(intent: RouletteHomeUiIntent) {
        // Currently only tracks whether the winning layout is visible.
        when (intent) {
            is RouletteHomeUiIntent.WinningLayoutVisibilityUpdated -> {
                _uiState.update { it.copy(isWinningLayoutVisible = intent.isVisible) }
            }
        }
    }

    /** roulette control for view */
    override fun onSpinClick() {
        // The click is logged even when playRoulette then refuses to play.
        uiState.value.validConfig?.let {
            RouletteAnalytics.logClickRoulettePlay(it)
        }
        playRoulette()
    }

    /**
     * Records the wheel's reported state and whether it is in its fast-spin phase.
     */
    override fun onRouletteStateUpdated(state: RouletteSpinState, isSpinning: Boolean) {
        _uiState.update { it.copy(rouletteState = state, isSpinning = isSpinning) }
    }

    /**
     * Set once by the view after the wheel has been given a config.
     */
    override fun setRouletteConfigured() {
        _uiState.update { it.copy(isRouletteConfigured = true) }
    }

    /** ui control */
    override fun onShareButtonClicked() {
        // Sharing needs a valid config with a share link, and the share action is logged only when
        // playable.
        invokeIfPlayable {
            uiState.value.validConfig?.linkForShare?.let { linkForShare ->
                _uiEvent.value = RouletteHomeUiEvent.Share(linkForShare)
            }

            uiState.value.validConfig?.let {
                RouletteAnalytics.logClickRouletteShare(it)
            }
        }
    }

    override fun onRewardButtonClicked() {
        invokeIfPlayable {
            uiState.value.validConfig?.let {
                _uiEvent.value = RouletteHomeUiEvent.ShowRewardDialog(it)
                RouletteAnalytics.logClickRouletteRewardDetail(it)
            }
        }
    }

    /**
     * Profile navigation is not gated by the playable check.
     */
    override fun onProfileClicked() {
        _uiEvent.value = RouletteHomeUiEvent.GoToPostList(targetUid)

        uiState.value.validConfig?.let {
            RouletteAnalytics.logClickRouletteCreatorProfile(it)
        }
    }

    override fun onHeartButtonClicked() {
        _uiEvent.value = RouletteHomeUiEvent.ShowChargeDialog

        uiState.value.validConfig?.let {
            RouletteAnalytics.logClickRouletteHeartCharge(it)
        }
    }

    override fun onWinningLayoutCloseButtonClicked() {
        _winningLayoutEvent.value = RouletteHomeWinningLayoutUiEvent.CloseWinningLayout
    }

    override fun onWinningLayoutPlayButtonClicked() {
        // hasEnoughHearts is nullable: true closes the layout and plays, false starts a heart
        // purchase, and null does nothing except the analytics call.
        val hasEnoughHearts = uiState.value.hasEnoughHearts
        if (hasEnoughHearts == true) {
            _winningLayoutEvent.value = RouletteHomeWinningLayoutUiEvent.CloseWinningLayout
            playRoulette()
        } else if (hasEnoughHearts == false) {
            _uiEvent.value = RouletteHomeUiEvent.LaunchPurchaseHeartFlow
        }

        uiState.value.validConfig?.let {
            RouletteAnalytics.logClickRoulettePlayAgain(it)
        }
    }

    override fun onSkipClick() {
        // Only logs analytics; skipping changes no state here.
        _uiState.value.validConfig?.let { RouletteAnalytics.logClickRouletteSkip(it) }
    }

    private fun playRoulette() {
        invokeIfPlayable {
            // Anything other than an explicit false, including a null owner flag, blocks play with
            // the owner message.
            if (uiState.value.isOwner != false) {
                Log.debug(TAG, "playRoulette canceled, isOwner: ${uiState.value.isOwner}")
                postMessage(app.getString(R.string.roulette_home_alert_owner_not_playable))
                return@invokeIfPlayable
            }

            // Only asks the view to start playing; the request itself is made in onSpinStart.
            uiState.value.validConfig?.let {
                _uiEvent.value = RouletteHomeUiEvent.PlayRoulette
            }
        }
    }

    override fun quit() {
        // Asks the view to close the screen.
        _uiEvent.value = RouletteHomeUiEvent.Quit
    }
}
