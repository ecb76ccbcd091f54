package to.valreza.android.ui.model.videoCalling

/** 커스터마이징 된 비디오콜 통화 비용 */
data class CallFee(val callFeeType: CallFeeType, val fee: Int, val isSelected: Boolean = false)
