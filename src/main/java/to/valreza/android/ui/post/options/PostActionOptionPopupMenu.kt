/*
 * Binds post action option items to ValrezaPopupMenu, taking the context from the anchor view so
 * callers pass only owner, anchor and items.
 */
package to.valreza.android.ui.post.options

import android.view.View
import androidx.lifecycle.LifecycleOwner
import to.valreza.android.ui.model.post.options.PostActionOptionMenuItem
import to.valreza.android.utils.ValrezaPopupMenu

class PostActionOptionPopupMenu(
    lifecycleOwner: LifecycleOwner,
    anchor: View,
    items: List<PostActionOptionMenuItem>,
) : ValrezaPopupMenu<PostActionOptionMenuItem>(anchor.context, lifecycleOwner, items, anchor)
