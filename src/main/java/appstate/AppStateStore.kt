/*
 * Holds app-wide one-time guidance flags read from the key-value store: whether the AI twin
 * tooltip is still to be shown (until its record is written) and whether the live call tutorial
 * is still shown before a call. state follows the stored values for as long as the given scope
 * lives; disableLiveCallTutorial stores that the tutorial is no longer wanted.
 */
package appstate

import keyvalue.KeyValueRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import to.valreza.android.model.KeyValue

class AppStateStore(
    private val keyValueRepository: KeyValueRepository,
    scope: CoroutineScope,
) {
    data class MisaToState(val isTooltipEnabled: Boolean = true)

    data class AppState(
        val misaTo: MisaToState = MisaToState(),
        val isLiveCallTutorialEnabled: Boolean = true,
    )

    val state: StateFlow<AppState> = combine(
        keyValueRepository.getFlowValueOfType(KeyValue.hasMisaToTooltipRecord, Boolean::class.javaObjectType),
        keyValueRepository.getFlowValueOfType(KeyValue.isVisibleLiveTutorial, Boolean::class.javaObjectType),
    ) { hasTooltipRecord, isTutorialVisible ->
        AppState(MisaToState(isTooltipEnabled = hasTooltipRecord != true), isLiveCallTutorialEnabled = isTutorialVisible != false)
    }.stateIn(scope, SharingStarted.Eagerly, AppState())

    suspend fun disableLiveCallTutorial() {
        keyValueRepository.setTypedValue(KeyValue.isVisibleLiveTutorial, false, Boolean::class.javaObjectType)
    }
}
