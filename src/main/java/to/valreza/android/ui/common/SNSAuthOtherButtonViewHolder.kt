/*
 * Fills one row of the "other account" list from an OtherItem and reports taps to
 * OtherButtonListener. The listener gets the row's adapter position and the profile text the row
 * currently shows.
 */
package to.valreza.android.ui.common

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemSnsAuthButtonOtherBinding
import to.valreza.android.model.SwitchToCelebButtonItem

class SNSAuthOtherButtonViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: SNSAuthOtherButtonAdapter,
    private val binding: ItemSnsAuthButtonOtherBinding
) : SNSAuthListViewHolder(
    lifecycleOwner,
    adapter
    , binding.root
) {
    fun bind(
        item: SwitchToCelebButtonItem.OtherItem, eventListener: OtherButtonListener)
    {
        val context = binding.root.context

        binding.otherPlatform.setText(item.title)
        binding.otherProfile.setText(item.profile)

        // The logo has three states. With no logo the view is removed and its space collapses
        // (GONE). With a logo whose safe resource lookup returns null, the space is kept but left
        // blank (INVISIBLE). Otherwise the logo is drawn.
        if (item.logo != null) {
            if (item.getSafeLogoResId(context) != null) {
                binding.snsLogo.setImageDrawable(context.getDrawable(item.logo))
                binding.snsLogo.visibility = View.VISIBLE
            } else {
                binding.snsLogo.visibility = View.INVISIBLE
            }
        } else {
            binding.snsLogo.visibility = View.GONE
        }

        binding.root.setOnClickListener {
            // The adapter position is read when the tap happens, not at bind time. The profile
            // value comes from the view's text, not from the item.
            eventListener.onProfileChanged(absoluteAdapterPosition, binding.otherProfile.text.toString())
        }
    }
}
