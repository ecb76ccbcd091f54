/*
 * The call-preparation screen's state for one VideoCallingViewModel. Call type, celeb flag,
 * camera, audio and events are the view model's own flows. The fee choices come from the live
 * call config of the chosen call type: Preset is the configured fee, Free is 0 and Custom is the
 * last fee the user entered; FeeSetting picks one. The two tooltips show until their KeyValue key
 * holds false, which the view model writes when the tip is dismissed.
 */
package to.valreza.android.ui.videoCalling

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.repo.ValrezaRepository
import to.valreza.android.ui.model.videoCalling.CallFee
import to.valreza.android.ui.model.videoCalling.CallFeeType
import to.valreza.android.ui.model.videoCalling.LiveCallPrepareState
import to.valreza.android.ui.model.videoCalling.MinPrice
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenIntent
import to.valreza.android.ui.model.videoCalling.VideoCallingUiEvent

internal class VideoCallingPrepareState(
    private val model: VideoCallingViewModel,
) : LiveCallPrepareState {

    private val selectedFee = MutableStateFlow<CallFee?>(null)

    private val customFee = MutableStateFlow(0)

    private val keyValueDao by lazy { ValrezaRepository.requireInstance().db.keyValueDao() }

    override val calleeName: StateFlow<String> by lazy {
        model.otherProfile.map { it?.displayName.orEmpty() }
            .stateIn(model.viewModelScope, SharingStarted.Eagerly, "")
    }

    override val hasFeeConfig: StateFlow<Boolean> by lazy {
        model.liveCallConfig.map { it?.fee != null }
            .stateIn(model.viewModelScope, SharingStarted.Eagerly, false)
    }

    override val callFeeList: StateFlow<List<CallFee>> by lazy {
        combine(model.liveCallConfig, customFee, selectedFee) { config, custom, selected ->
            val selectedType = selected?.callFeeType ?: CallFeeType.Preset
            CallFeeType.values().map { type ->
                val fee = when (type) {
                    CallFeeType.Preset -> config?.fee ?: 0
                    CallFeeType.Free -> 0
                    CallFeeType.Custom -> custom
                }
                CallFee(callFeeType = type, fee = fee, isSelected = type == selectedType)
            }
        }.stateIn(model.viewModelScope, SharingStarted.Eagerly, emptyList())
    }

    /**
     * The chosen fee, or the preset one until the user picks another.
     */
    override val currentCallFee: StateFlow<CallFee> by lazy {
        callFeeList.map { list -> list.firstOrNull { it.isSelected } ?: CallFee(CallFeeType.Preset, 0, true) }
            .stateIn(model.viewModelScope, SharingStarted.Eagerly, CallFee(CallFeeType.Preset, 0, true))
    }

    /**
     * The least a call costs: the per-minute fee times the minimum minutes.
     */
    override val minPrice: StateFlow<MinPrice> by lazy {
        model.liveCallConfig.map { config ->
            val fee = config?.fee ?: 0
            val minMinutes = config?.minMinutes ?: 0
            MinPrice(minPrice = fee * minMinutes, minMinute = minMinutes, fee = fee)
        }.stateIn(model.viewModelScope, SharingStarted.Eagerly, MinPrice(0, 0, 0))
    }

    override val isConfigLoading: StateFlow<Boolean> by lazy {
        model.liveCallConfig.map { it == null }
            .stateIn(model.viewModelScope, SharingStarted.Eagerly, true)
    }

    override val feeSettingBottomSheetShow: StateFlow<Boolean> = MutableStateFlow(false)

    override val callType: StateFlow<CallType>
        get() = model.callType

    override val videoCallingScreenEvent: Flow<VideoCallingUiEvent>
        get() = model.videoCallingScreenEvent

    override val isCeleb: StateFlow<Boolean>
        get() = model.isCeleb

    override val localCameraEnabled: StateFlow<Boolean>
        get() = model.localCameraEnabled

    override val audioEnabled: StateFlow<Boolean>
        get() = model.audioEnabled

    override val isVisibleFilterTooltip: StateFlow<Boolean> by lazy { tipVisible(FILTER_TIP_KEY) }

    override val isVisibleFeeTooltip: StateFlow<Boolean> by lazy { tipVisible(FEE_TIP_KEY) }

    private fun tipVisible(key: String): StateFlow<Boolean> =
        keyValueDao.getFlowValueOfType(key, Boolean::class.javaObjectType)
            .map { it != false }
            .stateIn(model.viewModelScope, SharingStarted.Eagerly, false)

    /**
     * FeeSetting picks the fee; a custom fee is kept as the Custom choice's amount. Every other
     * intent goes to the view model.
     */
    override fun onIntent(intent: VideoCallingScreenIntent) {
        when (intent) {
            is VideoCallingScreenIntent.FeeSetting -> {
                if (intent.callFee.callFeeType == CallFeeType.Custom) customFee.value = intent.callFee.fee
                selectedFee.value = intent.callFee
            }
            else -> model.onIntent(intent)
        }
    }

    companion object {
        const val FILTER_TIP_KEY = "LiveCallPrepareSkinScreen.FilterTip"
        const val FEE_TIP_KEY = "LiveCallPrepareSkinScreen.FeeTip"
    }
}
