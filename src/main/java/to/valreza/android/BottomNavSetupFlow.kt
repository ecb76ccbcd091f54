/*
 * Presents a MainUiState flow as a flow of bottom-nav setup data, working like a map operator, by
 * wrapping each collector in BottomNavSetupCollector.
 */
package to.valreza.android

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.main.BottomNavSetupData
import to.valreza.android.ui.model.main.MainUiState

class BottomNavSetupFlow(
    private val source: Flow<MainUiState>
) : Flow<BottomNavSetupData?> {
    override suspend fun collect(collector: FlowCollector<BottomNavSetupData?>) {
        // Each collect call starts its own collection of source.
        source.collect(BottomNavSetupCollector(collector))
    }
}
