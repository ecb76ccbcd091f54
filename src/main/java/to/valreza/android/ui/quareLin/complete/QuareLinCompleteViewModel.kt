/*
 * Holds the completion screen's state and runs a fixed timeline when the OnStart intent arrives:
 * show the content, wait, hide it, wait, then request Quit. The screen reads uiState and
 * sideEffect as read-only flows and sends user events through onIntent. A side effect stays set
 * until the collector calls setSideEffectHandled, which clears it back to null. The timeline runs
 * on the injected default dispatcher inside viewModelScope.
 */
package to.valreza.android.ui.quareLin.complete

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import app.di.factory.DefaultDispatcher

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import to.valreza.android.ui.model.quareLin.complete.QuareLinCompleteSideEffect
import to.valreza.android.ui.model.quareLin.complete.QuareLinCompleteState
import to.valreza.android.ui.model.quareLin.complete.QuareLinCompleteUiIntent
import to.valreza.android.ui.model.quareLin.complete.QuareLinCompleteUiState
import to.valreza.android.utils.valrezaLaunch

@HiltViewModel
class QuareLinCompleteViewModel
    @Inject
    constructor(
        app: Application,
        @DefaultDispatcher defaultDispatcher: CoroutineDispatcher,
    ) : AndroidViewModel(
            app,
        ),
        QuareLinCompleteState {
        private val dispatcher: CoroutineDispatcher = defaultDispatcher
        private val mutableUiState: MutableStateFlow<QuareLinCompleteUiState> =
            MutableStateFlow<QuareLinCompleteUiState>(
                value = QuareLinCompleteUiState(),
            )
        override val uiState: StateFlow<QuareLinCompleteUiState> =
            mutableUiState.asStateFlow()
        // Null means no side effect is pending. Because a StateFlow replays its latest value, a
        // Quit set before anyone collects still reaches a late collector. Setting an equal value
        // again does not emit, which is why the flow must be reset after handling.
        private val mutableSideEffect: MutableStateFlow<QuareLinCompleteSideEffect?> =
            MutableStateFlow<QuareLinCompleteSideEffect?>(
                value = null,
            )
        override val sideEffect: StateFlow<QuareLinCompleteSideEffect?> = mutableSideEffect

        // Shows the content, hides it again after a while and then requests to quit.
        fun showContent() {
            viewModelScope.valrezaLaunch(
                dispatcher,
            ) {
                // Timeline in milliseconds: the flag turns true at 0, and the screen's fade-in
                // completes at 500. The flag turns false at 1300 and the fade-out ends at 1600.
                // Quit is set at 1600.
                mutableUiState.update { it.copy(isContentVisible = true) }
                delay(1300)
                mutableUiState.update { it.copy(isContentVisible = false) }
                delay(300)
                mutableSideEffect.value = QuareLinCompleteSideEffect.Quit
            }
        }

        // Only OnStart does anything; every other intent is ignored. Each OnStart launches a
        // separate timeline.
        override fun onIntent(intent: QuareLinCompleteUiIntent) {
            when (intent) {
                is QuareLinCompleteUiIntent.OnStart -> {
                    showContent()
                }

                else -> Unit
            }
        }

        // Clearing to null marks Quit as consumed, so a collector that subscribes again does not
        // act on it a second time.
        override fun setSideEffectHandled() {
            mutableSideEffect.value = null
        }
    }
