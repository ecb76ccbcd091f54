/*
 * Holds the state of the account info edit screen and derives what the screen shows from it. It
 * decides whether the done button is enabled, which birthday and email-badge rows appear, and the
 * sign-up description. The done button turns on when birthday, birthday visibility or the adult
 * content flag differs from initialState. The Context-taking methods turn that state into resource
 * strings and colors.
 */
package to.valreza.android.ui.model.setting

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import to.valreza.android.R
import to.valreza.android.model.AccountInfoEditState
import to.valreza.android.model.AccountSignUpInfo

/**
 * Most derived values are stored properties computed once in the constructor, so copy() recomputes
 * them. birthdayLayoutVisibility is a getter instead. When initialState is null, each compared
 * field is checked against null, so the done button is enabled as soon as any of them is non-null.
 */
@StabilityInferred(parameters = 0)
data class AccountInfoEditUiState(
    val isLoading: Boolean = false,
    val isCeleb: Boolean = false,
    val gender: String? = null,
    val initialState: AccountInfoEditState? = null,
    val phoneNumber: String? = null,
    val birthday: Instant? = null,
    val isBirthdayPublic: Boolean? = null,
    val hasBirthdayChanged: Boolean? = null,
    private val requireEmailVerification: Boolean? = null,
    val signUpInfo: AccountSignUpInfo? = null,
    val isSexualContentIncluded: Boolean? = null,
    val isAfterHidingTime: Boolean? = null,
) {
    /**
     * 완료 버튼 활성화 여부
     */
    val isDoneButtonEnabled: Boolean =
        initialState?.birthday != birthday ||         // 생일 정보를 변경했거나
                initialState?.isBirthdayPublic != isBirthdayPublic ||   // 또는 생일 공개 여부를 변경했거나
                initialState?.isSexualContentIncluded != isSexualContentIncluded  // 또는 성인컨텐츠 정보 표시 여부를 변경했다면

    /**
     * 생일 레이아웃 표시 여부
     */
    val birthdayLayoutVisibility: Boolean
        get() = isCeleb || birthday != null // 연예인 계정의 경우 생일정보가 없어도 보이도록 한다.

    /**
     * 이메일 인증 배지 표시 여부
     */
    val emailVerificationBadgeVisibility: Boolean = signUpInfo is AccountSignUpInfo.Email && requireEmailVerification == true

    /**
     * 인증이 필요한 이메일
     */
    val emailToVerify: String? = if (emailVerificationBadgeVisibility) (signUpInfo as? AccountSignUpInfo.Email)?.email else null

    /**
     * 성인컨텐츠 표시 체크박스 활성화 여부
     */
    val isSexualContentIncludedCheckBoxEnabled: Boolean = !(isSexualContentIncluded ?: false)

    /**
     * 회원가입 정보
     */
    val signUpInfoDesc: String = when (signUpInfo) {
        is AccountSignUpInfo.Facebook -> signUpInfo.email
        is AccountSignUpInfo.Google -> signUpInfo.email
        is AccountSignUpInfo.Twitter -> signUpInfo.email
        is AccountSignUpInfo.Apple -> signUpInfo.email
        is AccountSignUpInfo.Email -> signUpInfo.email
        is AccountSignUpInfo.PhoneNumb -> signUpInfo.phoneNumb
        else -> null
    } ?: ""

    fun getBirthdayText(context: Context): String {
        return (birthday?.let {
            // Formats in the device's default time zone, so an instant at 00:00 UTC shows the
            // previous day's date on a device set to UTC-5.
            DateTimeFormatter.ofPattern("yyyy. MM. dd").withZone(ZoneId.systemDefault()).format(it)
        } ?: run {
            // With no birthday, a hint string is shown instead, and getBirthdayTextColor pairs it
            // with gray50 rather than gray100.
            context.getString(R.string.setting_account_info_birthday_hint)
        })
    }

    fun getBirthdayTextColor(context: Context): Int {
        return (birthday?.let {
            context.getColor(R.color.gray100)
        } ?: run {
            context.getColor(R.color.gray50)
        })
    }

    fun getDoneButtonTextColor(context: Context): Int {
        // Reads the same isDoneButtonEnabled value as the button's enabled state, so the text
        // color always matches it.
        return context.getColor(if (isDoneButtonEnabled) R.color.black else R.color.gray70)
    }

    fun getGenderText(context: Context): String? {
        // Only the exact lowercase values "male" and "female" map to a label; any other value,
        // including null, yields null.
        return when (gender) {
            "male" -> context.getString(R.string.male)
            "female" -> context.getString(R.string.female)
            else -> null
        }
    }
}
