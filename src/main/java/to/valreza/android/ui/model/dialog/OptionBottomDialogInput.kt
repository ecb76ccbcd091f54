/*
 * Parcelable pairing of an optional title with the option items to list.
 */
package to.valreza.android.ui.model.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import unnamed.DialogText

@Parcelize
data class OptionBottomDialogInput(
    val title: DialogText?,
    val list: List<OptionBottomDialogListItem>
) : Parcelable
