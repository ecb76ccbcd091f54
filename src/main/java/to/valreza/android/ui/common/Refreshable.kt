/*
 * Marks an object that can be told to refresh itself.
 */
package to.valreza.android.ui.common

interface Refreshable {
    fun refresh()
}
