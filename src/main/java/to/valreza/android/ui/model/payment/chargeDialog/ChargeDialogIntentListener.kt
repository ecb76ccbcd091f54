/*
 * Receives billing item selection and the request to close the dialog.
 */
package to.valreza.android.ui.model.payment.chargeDialog

import to.valreza.android.model.DetailBillingItem

interface ChargeDialogIntentListener {
  fun onBillingItemClick(item: DetailBillingItem)

  fun quit()
}
