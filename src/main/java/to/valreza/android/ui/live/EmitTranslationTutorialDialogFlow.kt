/*
 * Feeds a Boolean collector from the live target's stored translation-tutorial flag.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import to.valreza.android.model.LiveStateAgora

/**
 * emitAll collects the observed flow to its end, suspending the caller meanwhile.
 */
private suspend fun LiveAgoraViewModel.emitTranslationTutorialDialogFlow(
    flowCollector: FlowCollector<Boolean>,
    liveState: LiveStateAgora
) {
    // Re-emits the stored "enable translation tutorial dialog" flag for each new state.
    flowCollector.emitAll(
        keyValueRepository.getFlowValueOfType("LiveAgoraActivity.enableTranslationTutorialDialog", Boolean::class.java).map { it ?: true },
    )
}

/**
 * The stored flag for the first observing state, passing only while the tutorial is still
 * enabled (unset counts as enabled); LiveCastFanViewerState sends the tutorial for its first item.
 */
internal fun translationTutorialFlatMapLatest(
    liveState: LiveStateAgora.Observing,
    viewModel: LiveAgoraViewModel,
): Flow<Boolean> = flow { viewModel.emitTranslationTutorialDialogFlow(this, liveState) }
    .filter { it }
