/*
 * Builds a lookup from option key to enabled flag out of the settings list currently held in the
 * state flow, doing the work on the injected dispatcher.
 */
package to.valreza.android.ui.delegate.setting.common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import to.valreza.android.api.model.NotificationSettings

class CreateNotificationSettingsDelegate(
    private val defaultCoroutineDispatcher: CoroutineDispatcher,
) {

    /**
     * Maps the key of every option in every section to its enabled state.
     */
    suspend fun createOptStates(
        sectionListStateFlow: MutableStateFlow<List<NotificationSettings>>,
    ) = withContext(defaultCoroutineDispatcher) {
        sectionListStateFlow.value.flatMap { it.sections }
            .flatMap { it.opts }
            .associate {
                // When an optKey repeats across sections, associate keeps the later entry; an
                // empty list yields an empty map.
                it.optKey to it.enabled
            }
    }
}
