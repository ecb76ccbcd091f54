/*
 * Extension helpers for the start-edge drawer: openIfClosed, closeIfOpen and toggle check
 * getIsOpen first, and setLocked(true) locks it closed while false unlocks it.
 */
package app.drawer

import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout

fun DrawerLayout.openIfClosed() {
    if (getIsOpen().not()) openDrawer(Gravity.START)
}

fun DrawerLayout.closeIfOpen() {
    if (getIsOpen()) closeDrawer(Gravity.START)
}

fun DrawerLayout.toggle() {
    if (getIsOpen()) closeIfOpen() else openIfClosed()
}

fun DrawerLayout.getIsOpen(): Boolean = isDrawerOpen(Gravity.START)

fun DrawerLayout.setLocked(lock: Boolean) {
    setDrawerLockMode(
        if (lock) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED
    )
}
