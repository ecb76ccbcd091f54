/*
 * Reports a changed profile at a list position, along with its previous value.
 */
package to.valreza.android.ui.common

interface OtherButtonListener {
    fun onProfileChanged(pos: Int, oldValue: String?)
}
