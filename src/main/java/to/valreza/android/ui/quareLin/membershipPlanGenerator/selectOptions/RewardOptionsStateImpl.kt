/*
 * The reward step of the membership plan generator, held by SelectOptionsViewModel next to its
 * post step. Raw data sits in uiData and the screen reads the derived uiState. The step opens on
 * its intro title and turns to the content once the option list arrives. Options are picked
 * many at a time, except that required ones cannot be turned off; Next leads to the post options,
 * the extra-info chip opens the membership plan guide and quitting leaves the generator. One-shot results go out as
 * a nullable sideEffect or uiMessageEvent that the screen clears once it has acted on them.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.selectOptions

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.creator.ChipSource
import analytics.creator.ChipType
import analytics.creator.QuareLinChipTrigger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions.RewardOption
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions.RewardOptionsScreenAnimationState
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions.RewardOptionsSideEffect
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions.RewardOptionsState
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions.RewardOptionsUiData
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions.RewardOptionsUiIntent
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.rewardOptions.RewardOptionsUiState
import to.valreza.android.utils.ValrezaUrl

class RewardOptionsStateImpl(viewModel: SelectOptionsViewModel) : RewardOptionsState {

    private val uiData = MutableStateFlow(
        RewardOptionsUiData(animationState = RewardOptionsScreenAnimationState.INTRO)
    )

    override val uiState: StateFlow<RewardOptionsUiState> = uiData
        .map { it.toUiState() }
        .stateIn(viewModel.viewModelScope, SharingStarted.Eagerly, RewardOptionsUiState())

    private val _sideEffect = MutableStateFlow<RewardOptionsSideEffect?>(null)

    override val sideEffect: StateFlow<RewardOptionsSideEffect?> = _sideEffect.asStateFlow()

    private val _uiMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)

    override val uiMessageEvent: StateFlow<DefaultUiStateMessageEvent?> = _uiMessageEvent.asStateFlow()

    // Multiple selection: the clicked option flips, unless it is required.
    private fun toggleOption(targetOption: RewardOption) {
        uiData.update { data ->
            data.copy(
                rewardOptions = data.rewardOptions?.map { option ->
                    if (option.id == targetOption.id && !option.isRequired) {
                        option.copy(isSelected = !option.isSelected)
                    } else option
                }
            )
        }
    }

    private fun openExtraInfo() {
        AnalyticsTracker.getInstance().track(
            QuareLinChipTrigger(ChipSource.MembershipRewardOption, ChipType.MembershipPlanGuide).toEvent()
        )
        val uri = ValrezaUrl.getInstance().settingPlanGuide.uri() ?: return
        _sideEffect.value = RewardOptionsSideEffect.OpenBrowserCustomTab(uri)
    }

    override fun onIntent(intent: RewardOptionsUiIntent) {
        when (intent) {
            is RewardOptionsUiIntent.MutateData -> uiData.update { data ->
                data.copy(
                    animationState = if (intent.options != null) {
                        RewardOptionsScreenAnimationState.CONTENT
                    } else data.animationState,
                    rewardOptions = intent.options ?: data.rewardOptions,
                    isInitializeOnProgress = intent.isInitializeOnProgress ?: data.isInitializeOnProgress
                )
            }
            is RewardOptionsUiIntent.OnClickOption -> toggleOption(intent.option)
            is RewardOptionsUiIntent.OnClickNextButton ->
                _sideEffect.value = RewardOptionsSideEffect.GoToPostOptions
            is RewardOptionsUiIntent.OnClickExtraInfoChip -> openExtraInfo()
            is RewardOptionsUiIntent.OnClickQuit -> _sideEffect.value = RewardOptionsSideEffect.Quit
            is RewardOptionsUiIntent.ShowErrorMessage ->
                _uiMessageEvent.value = DefaultUiStateMessageEvent.Error(intent.message)
        }
    }

    override fun setSideEffectHandled() {
        _sideEffect.value = null
    }

    override fun setUiMessageEventHandled() {
        _uiMessageEvent.value = null
    }
}
