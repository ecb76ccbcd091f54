/*
 * Describes how far back membership posts can be reached: a window of recent days, thirty by
 * default, or all of them.
 */
package to.valreza.android.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * メンバーシップ投稿へのアクセス範囲の種別のモデルです。
 */
sealed class MembershipPostAccessOption: Parcelable {
    @Parcelize
    data class Recent30Days(
        /** リミットの日数 */
        val limitInDays: Int = 30
    ): MembershipPostAccessOption()

    @Parcelize
    object All: MembershipPostAccessOption()
}
