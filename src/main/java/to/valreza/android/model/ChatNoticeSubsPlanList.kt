/*
 * Wraps a list of strings as a Parcelable so it can pass between Android components.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatNoticeSubsPlanList(
    val list: List<String>
): Parcelable
