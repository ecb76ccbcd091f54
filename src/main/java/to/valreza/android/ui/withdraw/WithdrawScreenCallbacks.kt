/*
 * Contract for a withdraw screen's primary and secondary action handlers.
 */
package to.valreza.android.ui.withdraw

interface WithdrawScreenCallbacks {
    fun onPrimaryAction()
    fun onWithdrawButtonPressed()
}
