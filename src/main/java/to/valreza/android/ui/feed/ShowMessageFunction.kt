/*
 * A function object that shows a possibly null message through Toaster.
 */
package to.valreza.android.ui.feed

import to.valreza.android.utils.Toaster

internal object ShowMessageFunction : (String?) -> Unit {

    fun showMessage(message: String?) = Toaster.makeToast(message.orEmpty()).show()

    override fun invoke(p1: String?) = showMessage(p1)
}
