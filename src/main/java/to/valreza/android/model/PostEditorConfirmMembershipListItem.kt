/*
 * Parcelable row that pairs a membership title with whether it is disabled.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostEditorConfirmMembershipListItem(
    val title: String,
    val isDisabled: Boolean,
) : Parcelable
