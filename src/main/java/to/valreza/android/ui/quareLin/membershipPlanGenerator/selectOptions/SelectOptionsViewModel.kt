/*
 * Backs a two-step membership-plan setup screen where the creator picks reward options and a
 * single post option before moving on to plan generation. When the view model is created, it
 * fetches plan info on the IO dispatcher, maps it into both option lists and pushes them into the
 * two states through MutateData intents, with an in-progress flag raised around the load. Each
 * state takes UI events through onIntent and exposes one-shot side effects and messages as
 * nullable StateFlows, which the UI clears once consumed. The generate step reads the reward
 * state's current selection, so it ties the two states together.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.creator.ChipSource
import analytics.creator.ChipType
import analytics.creator.QuareLinChipTrigger
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import mapper.PostOptionMapper
import mapper.RewardOptionMapper
import to.valreza.android.R
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.data.model.quareLin.QuareLinPopularCreatorListType
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.repo.quareLin.QuareLinInfoRepository
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate.GenerateScreenTarget
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.postOptions.PostOption
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.postOptions.PostOptionsSideEffect
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.postOptions.PostOptionsState
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.postOptions.PostOptionsUiData
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.postOptions.PostOptionsUiIntent
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.postOptions.PostOptionsUiState
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions.RewardOptionsState
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions.RewardOptionsUiIntent
import to.valreza.android.ui.model.quareLin.popularCreatorList.PopularCreatorListTarget
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logThrowable

@HiltViewModel
class SelectOptionsViewModel @Inject constructor(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,

    private val quareLinInfoRepo: QuareLinInfoRepository,
    val rewardOptionMapper: RewardOptionMapper,
    val postOptionMapper: PostOptionMapper
) : AndroidViewModel(app) {
    /**
     * Declared before postOptionState and the init block, because property initializers run in
     * declaration order; goToGenerate and initialize both rely on this state already existing.
     */
    val rewardOptionState: RewardOptionsState = RewardOptionsStateImpl(this)

    val postOptionState: PostOptionsState = object : PostOptionsState {
        // Raw data; the UI state is derived from it
        private val uiData = MutableStateFlow(PostOptionsUiData())

        // Eagerly starts collecting in viewModelScope right away, so uiState.value tracks uiData
        // even with no UI collector; goToGenerate reads it directly. The mapped value is produced
        // by that collector, not inside the update call itself.
        override val uiState: StateFlow<PostOptionsUiState> = uiData
            .map { it.toUiState() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, PostOptionsUiState())

        // Null means no pending effect. A StateFlow does not re-emit an equal value, so the UI
        // must call setSideEffectHandled after acting, or repeating the same effect (such as
        // GoToBack) would not be seen again.
        private val _sideEffect = MutableStateFlow<PostOptionsSideEffect?>(null)

        override val sideEffect: StateFlow<PostOptionsSideEffect?> = _sideEffect.asStateFlow()

        private val _uiMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)

        override val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = _uiMessageEvent.asStateFlow()

        private fun openExtraInfo() {
            AnalyticsTracker.getInstance().track(
                QuareLinChipTrigger(ChipSource.MembershipPostOption, ChipType.PostGuide).toEvent()
            )
            // When no URI is configured, the click is still tracked but nothing is opened.
            val uri = ValrezaUrl.getInstance().postGuide.uri() ?: return
            _sideEffect.value = PostOptionsSideEffect.OpenBrowserCustomTab(uri)
        }

        // Needs at least one selected reward option and a selected post option
        private fun goToGenerate() {
            // Example: rewards A (selected), B, C (selected) and post option P2 selected give
            // GoToGenerate([A, C], P2); no selected reward or no selected post option shows the
            // invalid-input error instead.
            val selectedRewardOptions = rewardOptionState.uiState.value.rewardOptions.filter { it.isSelected }
            val selectedPostOption = uiState.value.postOptions.firstOrNull { it.isSelected }
            if (selectedRewardOptions.isNotEmpty() && selectedPostOption != null) {
                _sideEffect.value = PostOptionsSideEffect.GoToGenerate(
                    GenerateScreenTarget(selectedRewardOptions.map { it.id }, selectedPostOption.id)
                )
                return
            }
            _uiMessageEvent.value = DefaultUiStateMessageEvent.Error(
                app.getString(R.string.creator_setting_post_options_invalid_input_alert)
            )
        }

        // Single selection: only the clicked option stays selected
        private fun selectOption(targetOption: PostOption) {
            // Matching by id rather than by instance lets a stale copy of the clicked option still
            // select the right row. Example: options 1 (selected), 2, 3 and a click on 3 give 1
            // off, 2 off, 3 on. A null list stays null.
            uiData.update { data ->
                data.copy(
                    postOptions = data.postOptions?.map { option ->
                        if (option.id == targetOption.id) option.copy(isSelected = true)
                        else option.copy(isSelected = false)
                    }
                )
            }
        }

        private fun goToPopularCreatorList() {
            AnalyticsTracker.getInstance().track(
                QuareLinChipTrigger(ChipSource.MembershipPostOption, ChipType.PopularCreator).toEvent()
            )
            _sideEffect.value = PostOptionsSideEffect.GoToPopularCreatorList(
                PopularCreatorListTarget(QuareLinPopularCreatorListType.POST_OPTIONS)
            )
        }

        override fun onIntent(intent: PostOptionsUiIntent) {
            // Null fields in MutateData keep the current values, so callers can change only the
            // list or only the flag. copy is called positionally, so this relies on postOptions
            // and isInitializeOnProgress being the first two parameters of PostOptionsUiData, in
            // that order.
            when (intent) {
                is PostOptionsUiIntent.MutateData -> uiData.update { data ->
                    data.copy(
                        intent.options ?: data.postOptions,
                        intent.isInitializeOnProgress ?: data.isInitializeOnProgress
                    )
                }
                is PostOptionsUiIntent.OnClickOption -> selectOption(intent.option)
                is PostOptionsUiIntent.OnClickBackButton -> _sideEffect.value = PostOptionsSideEffect.GoToBack
                is PostOptionsUiIntent.OnClickExtraInfoButton -> openExtraInfo()
                is PostOptionsUiIntent.OnClickPopularCreatorListButton -> goToPopularCreatorList()
                is PostOptionsUiIntent.OnClickGenerateButton -> goToGenerate()
                is PostOptionsUiIntent.ShowErrorMessage ->
                    _uiMessageEvent.value = DefaultUiStateMessageEvent.Error(intent.message)
            }
        }

        // Called by the UI after it has handled the effect, so the same effect is not replayed on
        // recollection.
        override fun setSideEffectHandled() {
            _sideEffect.value = null
        }

        override fun setUiMessageEventHandled() {
            _uiMessageEvent.value = null
        }
    }

    /**
     * Runs after both state properties are initialized, since init blocks run in declaration order
     * after the properties above them.
     */
    init {
        initialize()
    }

    private fun initialize() {
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                // Both spinners go up before any network work, and the finally block always lowers
                // them, whether loading succeeds or throws.
                rewardOptionState.onIntent(RewardOptionsUiIntent.MutateData(isInitializeOnProgress = true))
                postOptionState.onIntent(PostOptionsUiIntent.MutateData(isInitializeOnProgress = true))
                loadData()
            } catch (e: Exception) {
                // Only API errors carry a server description; any other exception passes a null
                // message to both states. It is still logged.
                val message = (e as? ValrezaApiErrorException)?.apiError?.desc
                rewardOptionState.onIntent(RewardOptionsUiIntent.ShowErrorMessage(message))
                postOptionState.onIntent(PostOptionsUiIntent.ShowErrorMessage(message))
                e.logThrowable(tag = this.getTag())
            } finally {
                rewardOptionState.onIntent(RewardOptionsUiIntent.MutateData(isInitializeOnProgress = false))
                postOptionState.onIntent(PostOptionsUiIntent.MutateData(isInitializeOnProgress = false))
            }
        }
    }

    /**
     * Any failure from the fetch or the mappers propagates to initialize, which reports it. The
     * post mapper gets the server's initial selection so one option can start selected. The reward
     * list is pushed before the post list.
     */
    private suspend fun loadData() {
        val info = quareLinInfoRepo.getQuareLinMembershipPlanInfo()
        val rewardOptions = rewardOptionMapper.map(info.rewardOptions)
        val postOptions = postOptionMapper.map(info.postOptions, info.initialSelectedPostOptionId)

        rewardOptionState.onIntent(RewardOptionsUiIntent.MutateData(options = rewardOptions))
        postOptionState.onIntent(PostOptionsUiIntent.MutateData(options = postOptions))
    }
}
