/*
 * Treats an app bar as expanded when its coordinator behavior offset is zero; without that
 * behavior it returns false.
 */
package to.valreza.android.utils

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

fun AppBarLayout.isAppBarExpanded() : Boolean {
    val behavior = (this.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior
    val isExpanded = behavior?.topAndBottomOffset == 0

    return isExpanded
}
