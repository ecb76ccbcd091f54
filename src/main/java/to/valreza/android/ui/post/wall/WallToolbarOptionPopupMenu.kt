/*
 * Specializes ValrezaPopupMenu for wall toolbar option items, deriving the context from the anchor
 * view, which it also forwards as the anchor.
 */
package to.valreza.android.ui.post.wall

import android.view.View
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.ui.model.post.wall.WallToolbarOptionMenuItem
import to.valreza.android.utils.ValrezaPopupMenu

class WallToolbarOptionPopupMenu(
    lifecycleOwner: LifecycleOwner,
    anchor: View,
    items: List<WallToolbarOptionMenuItem>,
) : ValrezaPopupMenu<WallToolbarOptionMenuItem>(anchor.context, lifecycleOwner, items, anchor)
