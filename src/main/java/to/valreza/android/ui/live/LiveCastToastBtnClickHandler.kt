/*
 * Gives the live-cast toast a method reference to call when one of its icons is clicked.
 */
package to.valreza.android.ui.live

import to.valreza.android.ui.model.component.CustomToastBtn

internal object LiveCastToastBtnClickHandler {
    // Toast buttons need no handling on this screen.
    fun onToastBtnClick(btn: CustomToastBtn) {
    }
}
