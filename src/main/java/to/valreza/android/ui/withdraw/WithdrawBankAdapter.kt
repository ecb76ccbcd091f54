/*
 * Shows a list of WithdrawBank entries in a RecyclerView, handing each item and the one shared
 * click listener to its view holder when it is bound.
 */
package to.valreza.android.ui.withdraw

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WithdrawBankItemBinding
import to.valreza.android.model.WithdrawBank

internal class WithdrawBankAdapter(val eventListener: WithdrawBankClickListener) : RecyclerView.Adapter<WithdrawBankViewHolder>() {
   var items: List<WithdrawBank> = listOf()

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WithdrawBankViewHolder {
      val binding = WithdrawBankItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      return WithdrawBankViewHolder(binding)
   }

   override fun onBindViewHolder(holder: WithdrawBankViewHolder, position: Int) {
      holder.bind(items[position], eventListener)
   }

   override fun getItemCount(): Int {
      return items.size
   }

   /**
    * Stores the given list reference without copying it and redraws every row, so later changes to
    * that list show only after another refresh.
    */
   fun submitList(items: List<WithdrawBank>) {
      this.items = items
      notifyDataSetChanged()
   }

   /**
    * Observer form of submitList for the bank-list LiveData: null (not loaded yet, or the load
    * failed) shows no rows.
    */
   fun bankListObserver(items: List<WithdrawBank>?) {
      submitList(items ?: listOf())
   }
}
