/*
 * Backs the creator setup home screen: it loads four setup-completion flags, turns them into menu
 * entries and a tooltip decision, and routes each menu tap to one of two destinations depending on
 * whether that step is already done. Raw inputs (current user, loaded setting state, stored
 * tooltip flag) live in the private uiData, and derived screen state is pushed into _uiState
 * whenever an input changes. Init starts observing the user and the stored tooltip flag, while the
 * setting state arrives only through onResume. Side effects and messages sit in single-slot
 * StateFlows that the UI must clear through the handled methods after consuming them, because
 * StateFlow skips a value equal to the current one.
 */
package to.valreza.android.ui.quareLin.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.creator.CreatorOnboardingEnterTrigger
import analytics.creator.CreatorOnboardingMembershipTrigger
import analytics.creator.CreatorOnboardingPostTrigger
import analytics.creator.CreatorOnboardingProfileTrigger
import analytics.creator.CreatorOnboardingWelcomeTrigger
import app.di.factory.IoDispatcher
import keyvalue.KeyValueRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.quareLin.QuareLinState
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.repo.quareLin.QuareLinStateSource
import to.valreza.android.ui.model.quareLin.home.QuareLinHomeMenu
import to.valreza.android.ui.model.quareLin.home.QuareLinHomeSideEffect
import to.valreza.android.ui.model.quareLin.home.QuareLinHomeState
import to.valreza.android.ui.model.quareLin.home.QuareLinHomeUiData
import to.valreza.android.ui.model.quareLin.home.QuareLinHomeUiIntent
import to.valreza.android.ui.model.quareLin.home.QuareLinHomeUiState
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.logThrowable

@HiltViewModel
class QuareLinHomeViewModel @Inject constructor(
    app: Application,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private val quareLinRepo: QuareLinStateSource,
    private val keyValueRepo: KeyValueRepository,
) : AndroidViewModel(app), QuareLinHomeState {
    companion object {
        /**
         * Key in the key-value store for the edit guide tooltip; an absent or true value means
         * visible, and hideTooltip is the only writer here, storing false.
         */
        private const val KEY_IS_EDIT_GUIDE_TOOLTIP_VISIBLE = "QuareLinHome.isEditGuideTooltipVisible"
    }

    private val repository = ValrezaRepository.getInstance()

    /**
     * Private input snapshot; its state stays null until the first load succeeds, so navigation
     * taps before then are ignored.
     */
    private val uiData = MutableStateFlow(QuareLinHomeUiData())

    private val _uiState = MutableStateFlow(QuareLinHomeUiState())
    override val uiState = _uiState.asStateFlow()

    /**
     * Holds one pending navigation at a time; a newer tap overwrites an unconsumed one.
     */
    private val _sideEffect = MutableStateFlow<QuareLinHomeSideEffect?>(null)
    override val sideEffect = _sideEffect.asStateFlow()

    private val _messageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    override val messageEvent: StateFlow<DefaultUiStateMessageEvent?> = _messageEvent.asStateFlow()

    /**
     * Both observers run for the ViewModel's lifetime, but navigation still waits for onResume to
     * load the setting state.
     */
    init {
        observeMe()
        observeTooltipVisibility()
        AnalyticsTracker.instance().track(CreatorOnboardingEnterTrigger().toEvent())
    }

    /**
     * Analytics are tracked before navigating, so a tap is recorded even when the navigate method
     * returns early without a side effect.
     */
    override fun onIntent(intent: QuareLinHomeUiIntent) {
        when (intent) {
            is QuareLinHomeUiIntent.OnResume -> onResume()
            is QuareLinHomeUiIntent.OnClickProfileEdit -> {
                AnalyticsTracker.instance().track(CreatorOnboardingProfileTrigger().toEvent())
                navigateToProfileEditor()
            }

            is QuareLinHomeUiIntent.OnClickWelcomeMessageEdit -> {
                AnalyticsTracker.instance().track(CreatorOnboardingWelcomeTrigger().toEvent())
                navigateToWelcomeMessageEditor()
            }

            is QuareLinHomeUiIntent.OnClickPostCreate -> {
                AnalyticsTracker.instance().track(CreatorOnboardingPostTrigger().toEvent())
                navigateToPostEditor()
            }

            is QuareLinHomeUiIntent.OnClickMembershipPlanCreate -> {
                AnalyticsTracker.instance().track(CreatorOnboardingMembershipTrigger().toEvent())
                navigateToMembershipPlan()
            }

            is QuareLinHomeUiIntent.OnClickTooltip -> onTooltipClicked()
        }
    }

    /**
     * coroutineScope makes any failing async job cancel its siblings and rethrow one exception,
     * which runCatching turns into a single error message.
     */
    fun onResume() {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            val exception = runCatching {
                coroutineScope {
                    val jobs = listOf(
                        async {
                            getQuareLinState()
                        },
                    )
                    jobs.awaitAll()
                }
            }.exceptionOrNull()
            if (exception != null) {
                // Only ValrezaApiErrorException supplies a server description; any other failure
                // emits an Error with a null message.
                val message = (exception as? ValrezaApiErrorException)?.apiError?.desc
                emitErrorMessage(message)
                exception.logThrowable("MyPageVM")
            }
        }
    }

    private fun onTooltipClicked() {
        hideTooltip()
    }

    private fun navigateToProfileEditor() {
        // Returns without setting a side effect while the setting state is not loaded yet.
        val state = uiData.value.state ?: return
        this._sideEffect.value = when (state.isProfileEditFinished) {
            true -> QuareLinHomeSideEffect.GoToSettingProfileEditor
            false -> QuareLinHomeSideEffect.NavigateToQuareLinProfileEditor
        }
    }

    private fun navigateToWelcomeMessageEditor() {
        val state = uiData.value.state ?: return
        this._sideEffect.value = when (state.isWelcomeMessageCreated) {
            true -> QuareLinHomeSideEffect.GoToSettingWelcomeMessageEditor
            false -> QuareLinHomeSideEffect.NavigateToQuareLinWelcomeMessageEditor
        }
    }

    private fun navigateToMembershipPlan() {
        val state = uiData.value.state ?: return
        this._sideEffect.value = when (state.isMembershipPlanCreated) {
            true -> QuareLinHomeSideEffect.GoToMembershipPlanManagement
            false -> QuareLinHomeSideEffect.NavigateToMembershipPlanGenerator
        }
    }

    private fun navigateToPostEditor() {
        val state = uiData.value.state ?: return
        this._sideEffect.value = when (state.isPostCreated) {
            // If the user is not known yet, this return leaves the whole function before
            // assignment, so no side effect is set.
            true -> QuareLinHomeSideEffect.GoToWall(uiData.value.me?.uid ?: return)
            false -> QuareLinHomeSideEffect.NavigateToQuareLinPostEditor
        }
    }

    fun emitErrorMessage(message: String? = null) {
        _messageEvent.value = DefaultUiStateMessageEvent.Error(message)
    }


    private fun observeMe() {
        // Copies every auth user change into uiData.me; uiState is not recomputed because menus
        // and progress don't depend on the user.
        repository.authUserLiveData.asFlow().onEach {
            uiData.update { current -> current.copy(me = it) }
        }.flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    private fun observeTooltipVisibility() {
        keyValueRepo.getFlowValueOfType(KEY_IS_EDIT_GUIDE_TOOLTIP_VISIBLE, Boolean::class.java)
            .onEach {
                // `it != false` treats a missing stored value (null) as visible, so only an
                // explicit false hides the tooltip. Progress is recomputed only once the state is
                // loaded; otherwise getQuareLinState applies the flag later.
                val newUiData = uiData.updateAndGet { current -> current.copy(isEditGuideTooltipVisible = it != false) }
                newUiData.state?.let { state ->
                    updateUiStateProgress(state, newUiData.isEditGuideTooltipVisible == true)
                }
            }
            .flowOn(ioDispatcher)
            .valrezaLaunchIn(viewModelScope)
    }

    /**
     * updateAndGet swaps in the new state atomically and returns the resulting snapshot, so a
     * tooltip flag written concurrently by the observer is kept and read here.
     */
    suspend fun getQuareLinState() {
        val state = quareLinRepo.loadQuareLinState()
        val newUiData = uiData.updateAndGet { it.copy(state = state) }
        // The null check skips menu and progress updates when the load produces no state.
        val innerState = newUiData.state
        if (innerState != null) {
            updateMenu(innerState)
            updateUiStateProgress(innerState, newUiData.isEditGuideTooltipVisible == true)
        }
    }

    /**
     * Menu order is fixed as profile, welcome message, membership plan, post, and uses the same
     * four flags that updateUiStateProgress counts.
     */
    private fun updateMenu(state: QuareLinState) {
        val menus = listOf(
            QuareLinHomeMenu.ProfileEdit(state.isProfileEditFinished),
            QuareLinHomeMenu.WelcomeMessageCreate(state.isWelcomeMessageCreated),
            QuareLinHomeMenu.MembershipPlanCreate(state.isMembershipPlanCreated),
            QuareLinHomeMenu.PostCreate(state.isPostCreated),
        )
        _uiState.update { current ->
            current.copy(menuList = menus)
        }
    }

    /**
     * Counts how many of the four steps are done. Example: only the profile is finished, so
     * progress is 1 and the tooltip shows if the stored flag allows it; once the welcome message
     * is also created, progress is 2 and the tooltip hides even while the flag is true.
     */
    private fun updateUiStateProgress(state: QuareLinState, isTooltipVisible: Boolean) {
        val progress = listOf(
            state.isProfileEditFinished,
            state.isWelcomeMessageCreated,
            state.isMembershipPlanCreated,
            state.isPostCreated,
        ).count { it }

        // The edit guide tooltip is shown only while exactly one setup step is done.
        _uiState.update { current ->
            current.copy(isTooltipVisible = isTooltipVisible && progress == 1)
        }
    }

    /**
     * Only persists false; the tooltip observer then receives it and recomputes isTooltipVisible,
     * so hiding goes through the store rather than editing _uiState directly.
     */
    private fun hideTooltip() {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            keyValueRepo.setTypedValue(KEY_IS_EDIT_GUIDE_TOOLTIP_VISIBLE, false, Boolean::class.java)
        }
    }

    /**
     * Clearing to null lets an identical later message be emitted again.
     */
    override fun setMessageEventHandled() {
        _messageEvent.value = null
    }

    /**
     * Clearing to null lets the same navigation fire again on the next tap.
     */
    override fun setSideEffectHandled() {
        _sideEffect.value = null
    }
}
