package to.valreza.android.ui.model.adultCertification

/**
 * 한국 사람이 아닐때 "선정적인 컨텐츠 허용" 다이얼로그 데이터
 */
data class NonKrCertificationForAllowingSensualContentsDialogData(
    val fromCreatorUid: String? = null
)
