/*
 * Receives banner carousel position changes and banner clicks.
 */
package to.valreza.android.ui.model.payment.chargeDialog

interface ChargeDialogBannerIntentListener {
  fun setCurrentBannerPosition(position: Int)

  fun onBannerClick(item: ChargeDialogBanner)
}
