/*
 * Parcelable pairing of an optional title with the option items to list.
 */
package to.valreza.android.ui.model.dialog

import android.os.Parcelable
import pu.c_2
import unnamed.DialogText

@c_2
data class OptionBottomDialogInput(
    val title: DialogText?,
    val list: List<OptionBottomDialogListItem>
) : Parcelable
