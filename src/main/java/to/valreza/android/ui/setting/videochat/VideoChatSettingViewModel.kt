/*
 * Keeps editable video-call settings (fee, minimum minutes, availability) in separate state flows
 * seeded from a saved LiveCallConfig, and reports whether they still match it. On creation it
 * fetches the saved config, starts a fee cap, and starts copying every new config into the edited
 * values. complete posts the edits and stores the returned config, which that copy step then
 * writes back into the edited fields.
 */
package to.valreza.android.ui.setting.videochat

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
class VideoChatSettingViewModel @Inject constructor(
    private val liveCallRepository: LiveCallRepository
) : ViewModel() {

    companion object {
        const val TAG = "VideoChatSettingVM"
    }

    private val config = MutableStateFlow(LiveCallConfig())

    private val fee = MutableStateFlow(config.value.fee ?: 0)
    val feeState: StateFlow<Int> = fee

    private val minMinutes = MutableStateFlow(config.value.minMinutes ?: 1)
    val minMinutesState: StateFlow<Int> = minMinutes

    private val available = MutableStateFlow(config.value.state == StateType.AVAILABLE.id)
    val availableState: StateFlow<Boolean> = available

    // True while the edited values still match the saved config.
    val isSameSetting = combine(
        config, feeState, minMinutesState, availableState
    ) { config: LiveCallConfig, feeState: Int, minMinutesState: Int, availableState: Boolean ->
        (config.fee ?: 0) == feeState
                && (if (config.minMinutes == null || config.minMinutes < 1) 1 else config.minMinutes) == minMinutesState
                && (config.state == StateType.AVAILABLE.id) == availableState
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = true,
    )

    /**
     * Each collector started here runs until viewModelScope ends, and calling one of these public
     * starters again adds a second collector.
     */
    init {
        fetchSettings()
        validatePricePerMin()
        updateSettingValues()
    }

    fun setAvailable(value: Boolean) {
        available.update { value }
    }

    fun setFee(value: Int) {
        fee.value = value
    }

    fun setMinMinutes(value: Int) {
        minMinutes.value = value
    }

    /**
     * ok runs only after the repository returns. The returned config becomes the saved one, so
     * isSameSetting can turn true again.
     */
    fun complete(ok: () -> Unit) {
        viewModelScope.valrezaLaunch {
            runCatching {
                // Availability is stored as the AVAILABLE or UNAVAILABLE id, never as the raw
                // Boolean.
                val newConfig = config.value.copy(
                    state = if (availableState.value) StateType.AVAILABLE.id else StateType.UNAVAILABLE.id,
                    minMinutes = minMinutesState.value,
                    fee = feeState.value
                )
                liveCallRepository.postLiveCallConfig(callType = CallType.VIDEO.id, liveCallConfig = newConfig)
            }.onSuccess {
                // Assigning config re-emits through the updateSettingValues collector, which
                // overwrites the edited fields with the values returned from the post.
                config.value = it
                ok()
            }.onFailure {
                Toaster.makeToastFromResId(R.string.default_error_message, 0).show()
            }
        }
    }

    fun fetchSettings() {
        viewModelScope.valrezaLaunch {
            runCatching {
                liveCallRepository.fetchLiveCallConfig(CallType.VIDEO)
            }.onSuccess {
                fee.value = it.fee ?: 0
                // A missing or sub-1 minimum becomes 1; for example 0 or -3 is shown as 1.
                minMinutes.value = if (it.minMinutes == null || it.minMinutes < 1) 1 else it.minMinutes
                available.value = it.state == StateType.AVAILABLE.id
                config.value = it
            }
                .onFailure {
                    Toaster.makeToastFromResId(R.string.default_error_message, 0).show()
                }
        }
    }

    fun updateSettingValues() {
        // An edit made by a setter survives only until config next changes. Assigning a config
        // equal to the current one emits nothing.
        config.onEach {
            fee.value = it.fee ?: 0
            minMinutes.value = if (it.minMinutes == null || it.minMinutes < 1) 1 else it.minMinutes
            available.value = it.state == StateType.AVAILABLE.id
        }.launchIn(viewModelScope)
    }

    // Caps the price per minute at 1000.
    fun validatePricePerMin() {
        feeState.onEach {
            // For example, setFee(1500) emits 1500, then this writes 1000. Values of 1000 or less
            // pass unchanged.
            if (it > 1000) fee.value = 1000
        }.launchIn(viewModelScope)
    }

}
