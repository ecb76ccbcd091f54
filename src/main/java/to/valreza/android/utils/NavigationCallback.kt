/*
 * Contract for receiving selected menu items and changes of navigation destination.
 */
package to.valreza.android.utils

import android.view.MenuItem
import androidx.navigation.NavDestination

interface NavigationCallback {
    fun onMenuItemSelected(item: MenuItem)

    fun onDestinationChanged(destination: NavDestination)
}
