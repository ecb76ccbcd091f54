/*
 * Sets the contract for billing rows: each layout variant fills its own views from an item, its
 * position and a click listener.
 */
package to.valreza.android.ui.billing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import to.valreza.android.model.DetailBillingItem
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogIntentListener

abstract class BillingItemViewHolder(view: View): RecyclerView.ViewHolder(view) {
    abstract fun bind(item: DetailBillingItem, position: Int, intentListener: ChargeDialogIntentListener)
}
