/*
 * Turns a stream of name strings into booleans by wrapping each downstream collector in a
 * NameChangedCollector, with no work until collect runs.
 */
package to.valreza.android.ui.setting.editProfile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NameChangedFlow(
    private val upstream: Flow<String>,
    private val viewModel: SettingProfileFanViewModel
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NameChangedCollector(collector, viewModel))
    }
}
