/*
 * Models the requests that can start certification; as a sealed class, a when over it must cover
 * each case.
 */
package to.valreza.android.ui.model.adultCertification

sealed class AdultCertificationActivityInput {

    /**
     * Request about allowing sensual contents; the creator uid is optional and defaults to null.
     */
    data class NotAllowedSensualContentsRequest(
        val fromCreatorUid: String? = null
    ) : AdultCertificationActivityInput()

    /**
     * 본인인증만 요청
     */
    data class KycVerification(
        val fromCreatorUid: String? = null
    ) : AdultCertificationActivityInput()

    /**
     * 회원 유형 전환을 위한 본인인증 요청
     */
    object SwitchUserTypeVerification : AdultCertificationActivityInput()

    /** The kinds of request above, so a request can be built from its kind. */
    enum class Type { NOT_ALLOWED_SENSUAL_CONTENTS, KYC_VERIFICATION, SWITCH_USER_TYPE }

    companion object {
        /** The request of the given kind; postId is the uid of the creator whose contents asked for it. */
        operator fun invoke(type: Type, postId: String?): AdultCertificationActivityInput = when (type) {
            Type.NOT_ALLOWED_SENSUAL_CONTENTS -> NotAllowedSensualContentsRequest(postId)
            Type.KYC_VERIFICATION -> KycVerification(postId)
            Type.SWITCH_USER_TYPE -> SwitchUserTypeVerification
        }
    }

}
