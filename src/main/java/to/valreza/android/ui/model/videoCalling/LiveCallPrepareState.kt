/*
 * Contract for the call-preparation screen. It exposes observable values for the callee name, fee
 * setup and choices, minimum price, loading state, call type, celeb flag, camera, audio and
 * tooltips. It also exposes a VideoCallingUiEvent stream and takes every action through onIntent.
 */
package to.valreza.android.ui.model.videoCalling

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import to.valreza.android.api.model.videoCall.CallType

interface LiveCallPrepareState {
  val calleeName: StateFlow<String>
  val hasFeeConfig: StateFlow<Boolean>
  val currentCallFee: StateFlow<CallFee>
  val callFeeList: StateFlow<List<CallFee>>

  val minPrice: StateFlow<MinPrice>
  val isConfigLoading: StateFlow<Boolean>
  val feeSettingBottomSheetShow: StateFlow<Boolean>
  val callType: StateFlow<CallType>
  val videoCallingScreenEvent: Flow<VideoCallingUiEvent>
  val isCeleb: StateFlow<Boolean>
  val localCameraEnabled: StateFlow<Boolean>
  val audioEnabled: StateFlow<Boolean>
  val isVisibleFilterTooltip: StateFlow<Boolean>
  val isVisibleFeeTooltip: StateFlow<Boolean>
  fun onIntent(intent: VideoCallingScreenIntent)
}
