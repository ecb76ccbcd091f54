/*
 * Provides a fixed call-preparation state for previews: every flag is false, and fees come from a
 * list built once when the file loads. Getters return a new MutableStateFlow on every read.
 * onIntent discards every intent, so nothing a screen sends changes what it reads.
 */
package to.valreza.android.ui.model.mock.liveCall

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf

import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.ui.model.videoCalling.CallFee
import to.valreza.android.ui.model.videoCalling.CallFeeType
import to.valreza.android.ui.model.videoCalling.LiveCallPrepareState
import to.valreza.android.ui.model.videoCalling.MinPrice
import to.valreza.android.ui.model.videoCalling.VideoCallingScreenIntent
import to.valreza.android.ui.model.videoCalling.VideoCallingUiEvent

/**
 * Builds one CallFee for each CallFeeType constant, in declaration order, each priced 0. Only
 * Preset is checked, so the list always has exactly one checked entry.
 */
private val initialCallFees =
    CallFeeType.values().map { feeType ->
        CallFee(
            callFeeType = feeType,
            fee = 0,
            isSelected = feeType == CallFeeType.Preset,
        )
    }

val SampleLiveCallPrepareState = object : LiveCallPrepareState {
    override val calleeName: StateFlow<String>
        get() = MutableStateFlow("유져이름")

    override val callType: StateFlow<CallType>
        get() = MutableStateFlow(CallType.VIDEO)

    // The three numbers are passed in MinPrice's parameter order and are not interpreted here.
    override val minPrice: StateFlow<MinPrice>
        get() = MutableStateFlow(MinPrice(2, 2, 1))

    override val callFeeList: StateFlow<List<CallFee>>
        get() = MutableStateFlow(initialCallFees)

    // The current fee is Preset at 50, while the Preset entry in callFeeList is priced 0, so the
    // two sources disagree on purpose-free fixed values.
    override val currentCallFee: StateFlow<CallFee>
        get() = MutableStateFlow(
            CallFee(
                callFeeType = CallFeeType.Preset,
                fee = 50
            )
        )

    override val feeSettingBottomSheetShow: StateFlow<Boolean>
        get() = MutableStateFlow(false)

    override val isVisibleFeeTooltip: StateFlow<Boolean>
        get() = MutableStateFlow(false)

    override val isVisibleFilterTooltip: StateFlow<Boolean>
        get() = MutableStateFlow(false)

    // Assigned once rather than through a getter, so every read returns the same empty flow, which
    // completes without emitting.
    override val videoCallingScreenEvent: Flow<VideoCallingUiEvent> = flowOf()

    override val localCameraEnabled: StateFlow<Boolean>
        get() = MutableStateFlow(false)

    override val audioEnabled: StateFlow<Boolean>
        get() = MutableStateFlow(false)

    override val isCeleb: StateFlow<Boolean>
        get() = MutableStateFlow(false)

    override val hasFeeConfig: StateFlow<Boolean>
        get() = MutableStateFlow(false)

    override val isConfigLoading: StateFlow<Boolean>
        get() = MutableStateFlow(false)

    override fun onIntent(intent: VideoCallingScreenIntent) {
    }

}
