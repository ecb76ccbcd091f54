/*
 * Returns the heart count held in the given Wallet.
 */
package to.valreza.android.ui.videoCalling

import to.valreza.android.model.Wallet

fun heartsInWallet(wallet: Wallet) = wallet.hearts
