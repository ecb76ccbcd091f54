/*
 * Feeds a Boolean collector from the live target's stored translation-tutorial flag.
 */
package to.valreza.android.ui.live

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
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
        liveTarget.observe("LiveAgoraActivity.enableTranslationTutorialDialog", Boolean::class.java),
    )
}
