/*
 * Forwards each wallet update, including null, to the holder's wallet.
 */
package to.valreza.android.repo

import to.valreza.android.model.Wallet

internal class WalletUpdateCallback(private val outer: ValrezaRepository.Static) : (Wallet?) -> Unit {
    override fun invoke(wallet: Wallet?) {
        outer.wallet = wallet
    }
}
