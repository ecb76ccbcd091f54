/*
 * Runs the closing screen of the creator onboarding checklist, shown once every step is done. It
 * keeps the signed-in user in uiData and walks the screen through its steps: OnStart shows the
 * "before account opened" step with its button; the button moves to the "account opened" step,
 * which after a moment gives way to the finish step, and the screen then asks to open the
 * creator's own wall. Like the single-step complete screen, each step is held 1300 ms and the
 * 300 ms fade-out is waited for before moving on.
 */
package to.valreza.android.ui.quareLin.completeAll

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.di.factory.DefaultDispatcher
import app.di.factory.IoDispatcher
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.model.quareLin.completeAll.QuareLinCompleteAllSideEffect
import to.valreza.android.ui.model.quareLin.completeAll.QuareLinCompleteAllState
import to.valreza.android.ui.model.quareLin.completeAll.QuareLinCompleteAllStep
import to.valreza.android.ui.model.quareLin.completeAll.QuareLinCompleteAllUiData
import to.valreza.android.ui.model.quareLin.completeAll.QuareLinCompleteAllUiIntent
import to.valreza.android.ui.model.quareLin.completeAll.QuareLinCompleteAllUiState

@HiltViewModel
class QuareLinCompleteAllViewModel @Inject constructor(
    application: Application,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : AndroidViewModel(application), QuareLinCompleteAllState {

    private val uiData = MutableStateFlow(QuareLinCompleteAllUiData())

    override val uiState: StateFlow<QuareLinCompleteAllUiState> = uiData
        .map { it.toUiState() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, QuareLinCompleteAllUiState())

    private val _sideEffect = MutableStateFlow<QuareLinCompleteAllSideEffect?>(null)
    override val sideEffect: StateFlow<QuareLinCompleteAllSideEffect?> = _sideEffect.asStateFlow()

    init {
        ValrezaRepository.getInstance().authUserLiveData.asFlow()
            .onEach { me -> uiData.update { it.copy(me = me) } }
            .flowOn(ioDispatcher)
            .launchIn(viewModelScope)
    }

    override fun onIntent(intent: QuareLinCompleteAllUiIntent) {
        when (intent) {
            is QuareLinCompleteAllUiIntent.OnStart -> uiData.update { data ->
                // A restarted screen keeps the step it had already reached.
                if (data.step == QuareLinCompleteAllStep.INIT) {
                    data.copy(step = QuareLinCompleteAllStep.BEFORE_ACCOUNT_OPENED)
                } else data
            }

            is QuareLinCompleteAllUiIntent.OnClickAccountOpenButton -> openAccount()
        }
    }

    private fun openAccount() {
        if (uiData.value.step != QuareLinCompleteAllStep.BEFORE_ACCOUNT_OPENED) return
        viewModelScope.launch(defaultDispatcher) {
            uiData.update { it.copy(step = QuareLinCompleteAllStep.ACCOUNT_OPENED) }
            delay(STEP_HOLD_MILLIS + FADE_OUT_MILLIS)
            uiData.update { it.copy(step = QuareLinCompleteAllStep.FINISH) }
            delay(STEP_HOLD_MILLIS + FADE_OUT_MILLIS)
            uiData.value.me?.uid?.let { uid ->
                _sideEffect.value = QuareLinCompleteAllSideEffect.GoToWall(uid)
            }
        }
    }

    override fun setSideEffectHandled() {
        _sideEffect.value = null
    }

    companion object {
        private const val STEP_HOLD_MILLIS = 1300L
        private const val FADE_OUT_MILLIS = 300L
    }
}
