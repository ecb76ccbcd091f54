/*
 * Parcelable wrapper that carries an ordered list of membership items.
 */
package to.valreza.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostEditorConfirmMembershipList(
    val list: List<PostEditorConfirmMembershipListItem>
) : Parcelable
