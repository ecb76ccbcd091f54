package to.valreza.android.ui.model.videoCalling

/** 비디오콜 가격 설정 타입 */
enum class CallFeeType { Preset, Free, Custom }
