/*
 * Closed set of list-item variants for share, block, unblock and report; each keeps its own title,
 * optional icon and optional color, so the chosen action is known by its type.
 */
package to.valreza.android.ui.model.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Being sealed lets a when over these items list every case without an else branch.
 */
sealed class MoreButtonAction : OptionBottomDialogListItem, Parcelable {

    @Parcelize
    data class Share(
        override val buttonTitle: Int,
        override val buttonIcon: Int?,
        override val buttonColor: Int?
    ) : MoreButtonAction()

    @Parcelize
    data class Block(
        override val buttonTitle: Int,
        override val buttonIcon: Int?,
        override val buttonColor: Int?
    ) : MoreButtonAction()

    @Parcelize
    data class Unblock(
        override val buttonTitle: Int,
        override val buttonIcon: Int?,
        override val buttonColor: Int?
    ) : MoreButtonAction()

    @Parcelize
    data class Report(
        override val buttonTitle: Int,
        override val buttonIcon: Int?,
        override val buttonColor: Int?
    ) : MoreButtonAction()
}
