/*
 * Loads the live call configuration when created and exposes, as a boolean flow for the settings
 * switch, whether its state equals the available id. The last fetched config is kept so postState
 * can send an edited copy back, and the post's reply drives the flow again. A failure in either
 * call only shows a short error toast.
 */
package to.valreza.android.ui.setting.liveCall.fanSetting

import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.R
import to.valreza.android.api.model.videoCall.LiveCallConfig
import to.valreza.android.api.model.videoCall.StateType
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.valrezaLaunch

@HiltViewModel
class LiveCallFanSettingViewModel @Inject constructor(
    private val liveCallRepository: LiveCallRepository
) : ViewModel() {
    /**
     * Null until the first fetch succeeds; a post before then fails at the non-null assertion and
     * ends in the error toast.
     */
    private var config: LiveCallConfig? = null
    /**
     * Starts true, so the switch shows on until a fetch or post answer arrives.
     */
    private val enabledState = MutableStateFlow(true)
    val enabled: StateFlow<Boolean> = enabledState

    init {
        fetchLiveCallConfig()
    }

    fun fetchLiveCallConfig() {
        viewModelScope.valrezaLaunch {
            runCatching {
                liveCallRepository.getLiveCallConfig()
            }.onSuccess {
                config = it
                // Any state id other than AVAILABLE's, including an unknown one, turns the switch
                // off.
                enabledState.value = it.state == StateType.AVAILABLE.id
            }.onFailure { Toaster.makeToastFromResId(R.string.default_error_message, Toast.LENGTH_SHORT).show() }
        }
    }

    fun postState(stateType: StateType) {
        valrezaLaunchPost(stateType)
    }

    private fun valrezaLaunchPost(stateType: StateType) {
        viewModelScope.valrezaLaunch {
            runCatching {
                val currentConfig = config!!
                // Keeps the first, second and fourth fields, clears the third and sets the new state.
                val updatedConfig = currentConfig.copy(
                    currentConfig.component1(),
                    currentConfig.component2(),
                    null,
                    currentConfig.component4(),
                    stateType.id
                )
                liveCallRepository.postLiveCallConfig(updatedConfig)
            }.onSuccess {
                // The switch follows the config the server returns, not the requested state type.
                enabledState.value = it.state == StateType.AVAILABLE.id
            }.onFailure { Toaster.makeToastFromResId(R.string.default_error_message, Toast.LENGTH_SHORT).show() }
        }
    }
}
