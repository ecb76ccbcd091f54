/*
 * Applies one checkbox change to the notification settings held in a state flow. It launches in
 * the given scope, rebuilds the settings, sections and options as copies on the default
 * dispatcher, and assigns the new list back.
 */
package to.valreza.android.ui.delegate.setting.notification

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import to.valreza.android.api.model.NotificationSettings
import to.valreza.android.api.model.Opt
import to.valreza.android.api.model.Section
import to.valreza.android.ui.model.setting.NotificationSettingScreenIntent.NotificationCheckedChangeIntent
import to.valreza.android.utils.valrezaLaunch

class UpdateNotificationSettingDelegate(
    private val defaultDispatcher: CoroutineDispatcher,
) {

    fun updateNotificationSetting(
        event: NotificationCheckedChangeIntent,
        sectionListStateFlow: MutableStateFlow<List<NotificationSettings>>,
        viewModelScope: CoroutineScope,
    ) {
        viewModelScope.valrezaLaunch {
            withContext(defaultDispatcher) {
                sectionListStateFlow.update { list ->
                    list.map {
                        it.copy(sections = updateSectionsOf(it.sections, event))
                    }
                }
            }
        }
    }

    private fun updateSectionsOf(
        sections: List<Section>,
        event: NotificationCheckedChangeIntent
    ) = sections.map {
        it.copy(opts = it.opts.updateOpts(event))
    }

    private fun List<Opt>.updateOpts(
        event: NotificationCheckedChangeIntent
    ) = map {
        // Matching is by optKey alone, so every option with that key in any section gets
        // event.checked; for example, checked = false turns all of them off, and other options are
        // kept as the same instances.
        if (it.optKey == event.opt.optKey) {
            it.copy(enabled = event.checked)
        } else {
            it
        }
    }
}
