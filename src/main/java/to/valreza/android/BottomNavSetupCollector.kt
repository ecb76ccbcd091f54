/*
 * Adapts a downstream collector of bottom-nav setup data so it can take MainUiState values,
 * passing on only bottomNavSetupData.
 */
package to.valreza.android

import kotlinx.coroutines.flow.FlowCollector
import to.valreza.android.ui.model.main.BottomNavSetupData
import to.valreza.android.ui.model.main.MainUiState

class BottomNavSetupCollector(
    private val collector: FlowCollector<BottomNavSetupData?>
) : FlowCollector<MainUiState> {
    override suspend fun emit(value: MainUiState) {
        // Every state is forwarded, even when this field is unchanged.
        collector.emit(value.bottomNavSetupData)
    }
}
