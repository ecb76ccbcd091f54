/*
 * Reads the edit state afresh on every emission; when that state is null the comparison is against
 * null, so every name emits true.
 */
package to.valreza.android.ui.setting.editProfile

import kotlinx.coroutines.flow.FlowCollector

/** Emits whether the collected name differs from the name in the current edit state. */
internal class NameChangedCollector(
    private val downstream: FlowCollector<Boolean>,
    private val viewModel: SettingProfileFanViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        downstream.emit(value != SettingProfileFanViewModel.getEditState(viewModel)?.name)
    }
}
