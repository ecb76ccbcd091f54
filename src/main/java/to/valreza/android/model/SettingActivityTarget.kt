/*
 * Holds Parcelable singleton targets, so a chosen screen can travel in an Intent or Bundle and be
 * matched exhaustively after it is read back.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SettingActivityTarget : Parcelable {
    @Parcelize
    object SettingHome : SettingActivityTarget()

    @Parcelize
    object VideoChat : SettingActivityTarget()

    @Parcelize
    object ProfileEditCeleb : SettingActivityTarget()

    @Parcelize
    object ProfileEditFan : SettingActivityTarget()

    @Parcelize
    object InconvienceReport : SettingActivityTarget()

    @Parcelize
    object WelcomeMessageConfig : SettingActivityTarget()

    @Parcelize
    object FollowMessageSetting : SettingActivityTarget()

    @Parcelize
    object AccountEdit : SettingActivityTarget()
}
