/*
 * Supplies charge dialog banners to a list view as an endlessly repeating sequence. DiffUtil
 * treats banners with the same id as the same item and redraws them only when they are no longer
 * equal. With more than one banner, every adapter position is mapped back to a real banner by
 * modulo, so with 3 banners position 7 shows banner 7 % 3 = 1. The view type is the layout id,
 * which onCreateViewHolder turns into the matching holder.
 */
package to.valreza.android.ui.billing.chargeDialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import app.databinding.ChargeDialogBannersImageBinding
import to.valreza.android.R
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogBanner
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogBannerIntentListener
import to.valreza.android.utils.LifecycleListAdapter as LifecycleListAdapter2

class ChargeDialogBannersAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val intentListener: ChargeDialogBannerIntentListener
) : LifecycleListAdapter2<ChargeDialogBanner, ChargeDialogBannersBaseViewHolder>(
    object : DiffUtil.ItemCallback<ChargeDialogBanner>() {
        override fun areItemsTheSame(
            oldItem: ChargeDialogBanner,
            newItem: ChargeDialogBanner
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: ChargeDialogBanner,
            newItem: ChargeDialogBanner
        ): Boolean {
            return oldItem == newItem
        }
    }
) {
    companion object {
        const val TAG = "ChargeDialogBannersAdapter"
    }

    // Returning 0 for an empty list means no position is ever bound, so the modulo below never
    // divides by zero.
    override fun getItemCount(): Int {
        return when {
            currentList.isEmpty() -> 0
            currentList.size > 1 ->
                Int.MAX_VALUE // 무한 loop를 지원한다.

            else -> 1 // 1개는 loop 없이 처리함
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Uses the same modulo as bindItem so the view type always matches the banner that gets
        // bound. The when is an expression, so each new banner subtype needs its own layout branch
        // here.
        return when (getItem(position % currentList.size)) {
            is ChargeDialogBanner.ImageBanner -> R.layout.item_charge_dialog_banners_image
        }
    }

    override fun bindItem(holder: ChargeDialogBannersBaseViewHolder, position: Int) {
        // For example, with 2 banners, position 5 binds banner 1.
        val finalPosition = position % currentList.size
        // Holders of any other type are left unbound.
        when (holder) {
            is ChargeDialogImageBannerViewHolder -> {
                holder.bind(getItem(finalPosition) as ChargeDialogBanner.ImageBanner)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChargeDialogBannersBaseViewHolder {
        // The view type is the layout resource id from getItemViewType. An id not handled here
        // throws.
        fun createBuildInViewHolder(viewType: Int): ChargeDialogBannersBaseViewHolder {
            return when (viewType) {
                R.layout.item_charge_dialog_banners_image -> ChargeDialogImageBannerViewHolder(
                    lifecycleOwner,
                    ChargeDialogBannersImageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    intentListener = intentListener
                )

                else -> throw IllegalStateException("invalid viewType")
            }
        }
        return createBuildInViewHolder(viewType)
    }
}
