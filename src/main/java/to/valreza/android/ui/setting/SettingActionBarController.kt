/*
 * Lets settings screens drive the host action bar: its title, background colour, and a right
 * button's text, callback and enabled colour.
 */
package to.valreza.android.ui.setting

import to.valreza.android.R

interface SettingActionBarController {
    fun enableRightButton(color: Int = R.color.black)
    fun disableRightButton(color: Int = R.color.black)
    fun setRightButtonAction(text: String, callback: () -> Unit)
    fun reset()
    
    fun setTitle(text: String)
    fun setBackgroundColor(color: Int)
}
