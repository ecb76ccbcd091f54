package to.valreza.android.ui.model.adultCertification

/**
 * 인증의 목적
 *
 * @property id 목적의 식별자
 */
enum class AdultCertificationPurpose(val id: String) {

    /** 유저타입 변환 목적의 성인인증 */
    SWITCH_USERTYPE(id = "switch-usertype")

}
