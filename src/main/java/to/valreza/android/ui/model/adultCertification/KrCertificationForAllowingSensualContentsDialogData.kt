package to.valreza.android.ui.model.adultCertification

/**
 * 한국 사람때 "선정적인 컨텐츠 허용" 다이얼로그 데이터
 */
data class KrCertificationForAllowingSensualContentsDialogData(
    val fromCreatorUid: String? = null
)
