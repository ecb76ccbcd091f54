/*
 * Helpers tie a BottomNavigationView menu to MainTab values and to a NavController, matching tabs
 * to menu items by MainTab.menuId. bindNavController wires both directions. A tap navigates
 * through NavigationUI and then informs the NavigationCallback. Each destination change checks
 * every item whose id lies in the destination's hierarchy and then informs the same callback. The
 * destination listener holds the view weakly and detaches on the first change after the view is
 * gone.
 */
package to.valreza.android.utils

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.annotation.IdRes
import androidx.core.view.forEach
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.lang.ref.WeakReference
import to.valreza.android.ui.model.main.MainTab

internal fun Menu.findMenuItem(mainTab: MainTab): MenuItem? =
    this.findItem(mainTab.menuId)

/**
 * Returns the position in menu order, or null when no item carries the tab's menuId.
 */
internal fun Menu.indexOfTab(mainTab: MainTab): Int? {
    for (i in 0 until this.size()) {
        val item = this.getItem(i)
        if (item.itemId == mainTab.menuId) {
            return i
        }
    }
    return null
}

/**
 * Keeps menu order and skips hidden items and items that match no MainTab.
 */
internal fun Menu.getVisibleTabs(): List<MainTab> {
    val tabs = mutableListOf<MainTab>()
    for (i in 0 until this.size()) {
        val item = this.getItem(i)
        val tab = MainTab.values().find { it.menuId == item.itemId }
        if (tab != null && item.isVisible) {
            tabs.add(tab)
        }
    }
    return tabs
}

/**
 * hierarchy walks from the destination up through its parent graphs, so an item id naming a graph
 * matches every destination inside it.
 */
private fun NavDestination.hasDestinationInHierarchy(
    @IdRes destId: Int
): Boolean =
    hierarchy.any { it.id == destId }

/**
 * Assigning selectedItemId runs the selection listener, so skipping an unchanged id avoids a
 * repeated navigation.
 */
internal fun BottomNavigationView.setSelectedItemIfChanged(
    @IdRes destination: Int
) {
    if (this.selectedItemId != destination) {
        this.selectedItemId = destination
    }
}

internal fun BottomNavigationView.bindNavController(
    navController: NavController,
    listener: NavigationCallback
) {
    setOnItemSelectedListener { item ->
        onNavItemSelected(navController, listener, item)
    }

    // Held weakly so the listener removes itself once the view is gone
    val ref = WeakReference(this)
    navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {
            val view = ref.get()
            if (view == null) {
                navController.removeOnDestinationChangedListener(this)
                return
            }

            view.menu.forEach { item ->
                if (destination.hasDestinationInHierarchy(item.itemId)) {
                    item.isChecked = true
                }
            }

            listener.onDestinationChanged(destination)
        }
    })
}

private fun onNavItemSelected(
    navController: NavController,
    listener: NavigationCallback,
    item: MenuItem,
): Boolean {
    // The callback runs whether or not navigation succeeded; the result tells the view whether to
    // show the item as selected.
    val yes = NavigationUI.onNavDestinationSelected(item, navController)
    listener.onMenuItemSelected(item)
    return yes
}
