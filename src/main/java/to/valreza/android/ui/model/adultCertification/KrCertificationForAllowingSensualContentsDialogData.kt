package to.valreza.android.ui.model.adultCertification

/**
 * 한국 사람때 "선정적인 컨텐츠 허용" 다이얼로그 데이터
 */
open class KrCertificationForAllowingSensualContentsDialogData(
    val fromCreatorUid: String? = null
) {
    /**
     * Opened for a tap on the contents of postId (the creator's uid); accepting repeats that tap
     * without the dialog.
     */
    data class OnItemClick(val postId: String) : KrCertificationForAllowingSensualContentsDialogData(postId)

    /** Opened once certified; accepting reports the certification. */
    object OnCertified : KrCertificationForAllowingSensualContentsDialogData()
}
