/*
 * Receives updates from WindowLayoutObserver, which sends 0 or false for any value not yet
 * measured. isImeHeightChanged is set only when the IME height differs from the last one seen.
 */
package to.valreza.android.utils

interface WindowLayoutListener {

    /**
     * Called when the window layout changes or the keyboard display status changes.
     *
     * @param statusBarHeight The height of the status bar.
     * @param navigationBarHeight The height of the navigation bar.
     * @param isImeShowing Whether the input method editor (IME) is showing.
     * @param imeHeight The height of the IME.
     * @param isImeHeightChanged Whether the height of the IME has changed.
     */
    fun onLayoutChanged(
        statusBarHeight: Int,
        navigationBarHeight: Int,
        isImeShowing: Boolean,
        imeHeight: Int,
        isImeHeightChanged: Boolean
    )
}
