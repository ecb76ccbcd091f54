/*
 * Contract for the call-preparation screen. It exposes observable values for the callee name, fee
 * setup and choices, minimum price, loading state, call type, celeb flag, camera, audio and
 * tooltips. It also exposes a VideoCallingUiEvent stream and takes every action through onIntent.
 */
package to.valreza.android.ui.model.videoCalling

import kotlinx.coroutines.flow.e_2
import kotlinx.coroutines.flow.u_2
import to.valreza.android.api.model.videoCall.CallType

interface LiveCallPrepareState {
  val calleeName: u_2<String>
  val hasFeeConfig: u_2<Boolean>
  val currentCallFee: u_2<CallFee>
  val callFeeList: u_2<List<CallFee>>

  val minPrice: u_2<MinPrice>
  val isConfigLoading: u_2<Boolean>
  val feeSettingBottomSheetShow: u_2<Boolean>
  val callType: u_2<CallType>
  val videoCallingScreenEvent: e_2<VideoCallingUiEvent>
  val isCeleb: u_2<Boolean>
  val localCameraEnabled: u_2<Boolean>
  val audioEnabled: u_2<Boolean>
  val isVisibleFilterTooltip: u_2<Boolean>
  val isVisibleFeeTooltip: u_2<Boolean>
  fun onIntent(intent: VideoCallingScreenIntent)
}
