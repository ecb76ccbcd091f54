/*
 * Binds one WithdrawBank to a list row: the bank's name becomes the button label, and a tap on
 * that button passes the same item to the given listener.
 */
package to.valreza.android.ui.withdraw

import androidx.recyclerview.widget.RecyclerView
import app.databinding.WithdrawBankItemBinding
import to.valreza.android.model.WithdrawBank

class WithdrawBankViewHolder(
    private val binding: WithdrawBankItemBinding
): RecyclerView.ViewHolder(binding.root) {

    fun bind(item: WithdrawBank, eventListener: WithdrawBankClickListener) {
        binding.bankButton.text = item.name
        binding.bankButton.setOnClickListener {
            eventListener.onBankClicked(item)
        }
    }

}
