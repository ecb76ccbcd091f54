/*
 * Picks the at-sign tint: gray80 only when validity is true, otherwise gray50.
 */
package to.valreza.android.ui.setting.editProfile

import to.valreza.android.R

object AtSignIconTintBinding : (Boolean?) -> Int {
    override fun invoke(valid: Boolean?): Int = if (valid == true) R.color.gray80 else R.color.gray50
}
