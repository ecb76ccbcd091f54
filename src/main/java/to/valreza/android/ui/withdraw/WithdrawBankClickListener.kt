/*
 * Callback contract letting a bank row report which WithdrawBank the user tapped.
 */
package to.valreza.android.ui.withdraw

import to.valreza.android.model.WithdrawBank

interface WithdrawBankClickListener {
    fun onBankClicked(item: WithdrawBank)
}
