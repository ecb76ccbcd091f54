/*
 * Models the certification outcome: success with optional birth and gender, a cancel by the user,
 * or a failure with an optional message.
 */
package to.valreza.android.ui.model.adultCertification

sealed class AdultCertificationActivityResult {

    /**
     * 성인 인증 완료
     * @property birth 사용자의 생일
     */
    data class Success(
        val birth: String?,
        val gender: String?
    ) : AdultCertificationActivityResult()

    /**
     * 성인 인증을 직접 취소
     */
    object Canceled : AdultCertificationActivityResult()

    /**
     * 요청 실패
     *
     * @property message 실패 메시지
     */
    data class Failed(val message: String? = null) : AdultCertificationActivityResult()

}
