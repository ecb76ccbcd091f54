/*
 * Callback that reports a checkbox's new checked state to its owner.
 */
package to.valreza.android.ui.home.category

interface CheckedChangeListener {
    fun onCheckedChanged(checked: Boolean)
}
