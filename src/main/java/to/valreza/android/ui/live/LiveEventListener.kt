/*
 * Callback the gift stack adapter passes to every holder it binds.
 */
package to.valreza.android.ui.live

interface LiveEventListener {
    fun onAction()
}
