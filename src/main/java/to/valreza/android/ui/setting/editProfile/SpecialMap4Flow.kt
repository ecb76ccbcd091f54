/*
 * Turns a stream of name strings into booleans by wrapping each downstream collector in a
 * SpecialMap4Collector, with no work until collect runs.
 */
package to.valreza.android.ui.setting.editProfile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMap4Flow(
    private val upstream: Flow<String>,
    private val viewModel: SettingProfileFanViewModel
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SpecialMap4Collector(collector, viewModel))
    }
}
