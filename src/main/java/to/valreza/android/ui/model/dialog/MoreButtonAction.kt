/*
 * Closed set of list-item variants for share, block, unblock and report; each keeps its own title,
 * optional icon and optional color, so the chosen action is known by its type.
 */
package to.valreza.android.ui.model.dialog

import android.os.Parcelable
import pu.c_2

/**
 * Being sealed lets a when over these items list every case without an else branch.
 */
sealed class MoreButtonAction : OptionBottomDialogListItem, Parcelable {

    @c_2
    data class Share(
        override val buttonTitle: Int,
        override val buttonIcon: Int?,
        override val buttonColor: Int?
    ) : MoreButtonAction()

    @c_2
    data class Block(
        override val buttonTitle: Int,
        override val buttonIcon: Int?,
        override val buttonColor: Int?
    ) : MoreButtonAction()

    @c_2
    data class Unblock(
        override val buttonTitle: Int,
        override val buttonIcon: Int?,
        override val buttonColor: Int?
    ) : MoreButtonAction()

    @c_2
    data class Report(
        override val buttonTitle: Int,
        override val buttonIcon: Int?,
        override val buttonColor: Int?
    ) : MoreButtonAction()
}
