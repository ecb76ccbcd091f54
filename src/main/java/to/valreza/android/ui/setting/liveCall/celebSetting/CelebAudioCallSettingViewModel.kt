/*
 * Holds the editable settings for a celeb's audio calls: fee per minute, minimum minutes and
 * availability. The last fetched or saved config lives in liveCallConfig, while three separate
 * flows hold the values the user edits through the setters. Fetching and saving both replace
 * liveCallConfig, and a collector started in init copies each new config back into the edited
 * flows. sameSetting compares the two so the screen can tell whether there are unsaved edits.
 */
package to.valreza.android.ui.setting.liveCall.celebSetting

import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import to.valreza.android.R
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.api.model.videoCall.LiveCallConfig
import to.valreza.android.api.model.videoCall.StateType
import to.valreza.android.repo.LiveCallRepository
import to.valreza.android.utils.Toaster
import to.valreza.android.utils.valrezaLaunch

@HiltViewModel
class CelebAudioCallSettingViewModel @Inject constructor(
    private val liveCallRepository: LiveCallRepository
) : ViewModel() {

    /**
     * Starts from a default config until a fetch or save replaces it, and the edited flows below
     * take their first values from this default.
     */
    private val liveCallConfig = MutableStateFlow(LiveCallConfig())

    private val feeState = MutableStateFlow(liveCallConfig.value.fee ?: 0)
    val fee = feeState as StateFlow<Int>

    private val minMinutesState = MutableStateFlow(liveCallConfig.value.minMinutes ?: 1)
    val minMinutes = minMinutesState as StateFlow<Int>

    private val availableState =
        MutableStateFlow((liveCallConfig.value.state == StateType.AVAILABLE.id))
    val available = availableState as StateFlow<Boolean>

    /**
     * True while every edited value equals the stored config. For example, with a stored fee of
     * 500, setFee(600) makes it false until the fee goes back to 500 or a save stores 600. It is
     * shared eagerly, so its value stays current even before anyone collects it.
     */
    val sameSetting = combine(
        liveCallConfig,
        fee,
        minMinutes,
        available
    ) { config, fee, minMinutes, available ->
        (config.fee ?: 0) == fee && (config.minMinutes?.takeIf { it >= 1 } ?: 1) == minMinutes && (config.state == StateType.AVAILABLE.id) == available
    }.stateIn(
        initialValue = true,
        scope = viewModelScope,
        started = SharingStarted.Eagerly
    )

    init {
        fetchSettings()
        validatePricePerMin()
        updateSettingValues()
    }

    /**
     * Sends the edited values as the audio config and keeps the stored config's other fields
     * through copy. ok runs only after the repository call returns. On failure a toast is shown,
     * and the edits stay in place.
     */
    fun complete(ok: () -> Unit) {
        viewModelScope.valrezaLaunch {
            runCatching {
                val state = if (available.value) StateType.AVAILABLE else StateType.UNAVAILABLE
                val newConfig = liveCallConfig.value.copy(
                    state = state.id,
                    minMinutes = minMinutes.value,
                    fee = fee.value
                )
                liveCallRepository.postLiveCallConfig(
                    CallType.AUDIO.id,
                    newConfig
                )
            }.onSuccess {
                liveCallConfig.value = it
                ok.invoke()
            }.onFailure {
                Toaster.makeToastFromResId(R.string.default_error_message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun fetchSettings() {
        viewModelScope.valrezaLaunch {
            runCatching {
                liveCallRepository.fetchLiveCallConfig(CallType.AUDIO)
            }.onSuccess { config ->
                feeState.value = config.fee ?: 0
                // Fall back to one minute when the server has no valid minimum
                minMinutesState.value = config.minMinutes?.takeIf { it >= 1 } ?: 1
                availableState.value = config.state == StateType.AVAILABLE.id
                liveCallConfig.value = config
            }.onFailure {
                Toaster.makeToastFromResId(R.string.default_error_message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun setAvailable(available: Boolean) {
        availableState.update { available }
    }

    fun setMinMinutes(minutes: Int) {
        minMinutesState.value = minutes
    }

    fun setFee(price: Int) {
        feeState.value = price
    }

    fun updateSettingValues() {
        // Keeps collecting for the life of the view model, so each new stored config, from a fetch
        // or a save, overwrites any pending edits.
        liveCallConfig.onEach { config ->
            feeState.value = config.fee ?: 0
            minMinutesState.value = config.minMinutes?.takeIf { it >= 1 } ?: 1
            availableState.value =
                config.state == StateType.AVAILABLE.id
        }.launchIn(viewModelScope)
    }

    fun validatePricePerMin() {
        // Caps the fee after it changes: setFee(1500) first emits 1500, and then this collector
        // writes 1000 back.
        fee.onEach { price ->
            if (price > 1000) feeState.value = 1000
        }.launchIn(viewModelScope)
    }

}
