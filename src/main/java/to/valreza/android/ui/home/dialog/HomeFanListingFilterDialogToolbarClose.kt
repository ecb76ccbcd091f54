/*
 * Wraps the close callback as a function object; invoking it runs the callback.
 */
package to.valreza.android.ui.home.dialog

class HomeFanListingFilterDialogToolbarClose(
    private val onCloseButtonClicked: () -> Unit,
) : () -> Unit {
    override fun invoke() = onCloseButtonClicked()
}
