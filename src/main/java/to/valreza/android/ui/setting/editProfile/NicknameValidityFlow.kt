/*
 * Wraps a nickname stream and emits one validity flag per value by asking the view model's
 * validator; a null nickname counts as valid.
 */
package to.valreza.android.ui.setting.editProfile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NicknameValidityFlow(
    private val source: Flow<String?>,
    private val viewModel: SettingProfileFanViewModel
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { nickname ->
            collector.emit(nickname?.let { viewModel.validator.check(it) } ?: true)
        }
    }
}
