/*
 * Runs membership plan generation once, as soon as the view model is created, and then sends the
 * screen on to the plan editor. The request reads its target from saved state and runs on the IO
 * dispatcher. It shows a generating status for a minimum time, then a completed status for a fixed
 * pause. Only then does it publish the result as a side effect. The UI reads a mapped state, and
 * it must clear each side effect or message event through the handled methods once it has acted on
 * it.
 */
package to.valreza.android.ui.quareLin.membershipPlanGenerator.generate

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.di.factory.IoDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import to.valreza.android.api.ValrezaApiErrorException
import to.valreza.android.model.DefaultUiStateMessageEvent
import to.valreza.android.repo.quareLin.MembershipPlanGenerator
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.planEditor.MembershipPlanEditorTarget
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate.GenerateScreenState
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate.GenerateScreenTarget
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate.GenerateSideEffect
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate.GenerateStatus
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate.GenerateUiData
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate.GenerateUiIntent
import to.valreza.android.ui.model.quareLin.membershipPlanGenerator.selectOptions.generate.GenerateUiState
import to.valreza.android.utils.valrezaLaunch
import to.valreza.android.utils.logThrowable

@HiltViewModel
class GenerateScreenViewModel @Inject constructor(
    app: Application,
    savedStateHandle: SavedStateHandle,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
    private val generationRepo: MembershipPlanGenerator,
) : AndroidViewModel(app), GenerateScreenState {
    /**
     * Assigned in the init block, so initialize() can read it from the background coroutine.
     */
    private val savedStateHandle: SavedStateHandle
    private val ioDispatcher: CoroutineDispatcher
    private val uiDataState = MutableStateFlow(GenerateUiData())
    /**
     * Eager sharing starts the mapping at once, so the value stays current with no collectors;
     * GenerateUiState() shows until the first mapping lands.
     */
    override val uiState = uiDataState
        .map { it.toUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, GenerateUiState())

    /**
     * Holds one pending effect; a new value replaces one that was not yet handled.
     */
    private val pendingSideEffect = MutableStateFlow<GenerateSideEffect?>(null)
    override val sideEffect = pendingSideEffect.asStateFlow()

    private val pendingUiMessageEvent = MutableStateFlow<DefaultUiStateMessageEvent?>(null)
    override val uiMessageEvent = pendingUiMessageEvent.asStateFlow()

    override fun onIntent(intent: GenerateUiIntent) = with(intent) {}

    private suspend fun generate(target: GenerateScreenTarget) =
        generationRepo.generateMembershipPlan(
            rewardOptionIds = target.selectedRewardOptionIds,
            postOptionId = target.selectedPostOptionId,
        )

    private fun initialize() {
        // Set before launching, so the first emitted state already reads generating.
        uiDataState.update { it.copy(status = GenerateStatus.GENERATING) }
        viewModelScope.valrezaLaunch(ioDispatcher) {
            try {
                // If either async child fails, this scope cancels the other and rethrows into the
                // catch below.
                coroutineScope {
                    // A missing target throws IllegalArgumentException, which surfaces as an error
                    // event with no description.
                    val target = requireNotNull(savedStateHandle.get<GenerateScreenTarget>("target")) {
                        "invalid argument, target"
                    }
                    // The delay and the request run concurrently, so the wait is the longer of the
                    // two. A 400 ms request still shows generating for 1200 ms; a 3 s request
                    // shows it for 3 s.
                    val progressAnimationDurationDeferred = async { delay(1200) }
                    val generationDeferred = async { generate(target) }

                    progressAnimationDurationDeferred.await()
                    val generationResult = generationDeferred.await()

                    // 완료 상태를 잠시 보여준 뒤 편집 화면으로 이동
                    uiDataState.update { it.copy(status = GenerateStatus.COMPLETED) }
                    // Together with the first delay, navigation comes no sooner than about 2.9 s
                    // after start.
                    delay(1700)

                    pendingSideEffect.value = GenerateSideEffect.GoToEditor(
                        MembershipPlanEditorTarget(
                            defaultMembershipPlan = generationResult.defaultMembershipPlan,
                            editorConfig = generationResult.editorConfig,
                        )
                    )
                }
            } catch (e: Exception) {
                // Only ValrezaApiErrorException supplies a description; any other exception yields
                // Error(null).
                pendingUiMessageEvent.value =
                    DefaultUiStateMessageEvent.Error((e as? ValrezaApiErrorException)?.apiError?.desc)
                e.logThrowable("MyPageVM")
            }
        }
    }

    /**
     * Resetting to null lets a later, equal event still be emitted.
     */
    override fun setMessageEventHandled() {
        pendingUiMessageEvent.value = null
    }

    override fun setSideEffectHandled() {
        pendingSideEffect.value = null
    }

    /**
     * Placed after all property initializers, so the flows exist before initialize() uses them.
     */
    init {
        this.savedStateHandle = savedStateHandle
        this.ioDispatcher = ioDispatcher
        initialize()
    }
}
