/*
 * Maps each nickname to the validator's error message when a non-null nickname fails its check,
 * and otherwise to null.
 */
package to.valreza.android.ui.setting.editProfile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NicknameErrorFlow(
    private val source: Flow<String?>,
    private val viewModel: SettingProfileFanViewModel
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect { nickname ->
            val error = if (nickname != null && !viewModel.validator.check(nickname)) viewModel.validator.errorMessage else null
            // Null is emitted too, so a corrected nickname clears the previous error.
            collector.emit(error)
        }
    }
}
