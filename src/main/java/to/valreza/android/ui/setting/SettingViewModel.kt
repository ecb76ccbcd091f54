/*
 * Holds settings UI state in a StateFlow that starts from SettingUiState(false). setDestination
 * and setLoading each change one field through update, which retries the copy atomically. Because
 * of this, concurrent calls do not overwrite each other's field.
 */
package to.valreza.android.ui.setting

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import to.valreza.android.ui.model.setting.SettingUiState

class SettingViewModel(app: Application) : AndroidViewModel(app) {
    private val mutableState = MutableStateFlow(SettingUiState(false))
    val uiState = mutableState.asStateFlow()

    fun setDestination(destinationId: Int) {
        mutableState.update {
            it.copy(navDestination = destinationId)
        }
    }

    fun setLoading(isLoading: Boolean) {
        mutableState.update {
            it.copy(isLoading = isLoading)
        }
    }
}
