/*
 * Parcelable sealed set of reply display states, so a state can be put into an Android Bundle or
 * Intent.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ReplyState : Parcelable {
    /** 表示されるもの */
    @Parcelize
    object Visible : ReplyState()
    /** 非表示になったもの*/
    @Parcelize
    object Hidden : ReplyState()
    /** 削除されたもの*/
    @Parcelize
    object Deleted : ReplyState()
}
