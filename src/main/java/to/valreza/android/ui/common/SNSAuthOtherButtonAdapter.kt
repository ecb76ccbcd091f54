/*
 * Keeps the list of user-added other-SNS buttons for a RecyclerView and mirrors every change into
 * BaseSNSAuthViewModel. Each change, whether an add, a profile update or a removal, edits the
 * items list, sends the matching adapter notification and then passes the list to
 * viewModel.setOtherItems, so the view model is updated after every edit. Binding hands each
 * holder its item plus the shared OtherButtonListener.
 */
package to.valreza.android.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemSnsAuthButtonOtherBinding
import to.valreza.android.R
import to.valreza.android.model.SwitchToCelebButtonItem
import to.valreza.android.utils.Log
import to.valreza.android.utils.LifecycleAdapter

class SNSAuthOtherButtonAdapter(
    val lifecycleOwner: LifecycleOwner,
    private val viewModel: BaseSNSAuthViewModel,
    private val listener: OtherButtonListener
) : LifecycleAdapter<SNSAuthOtherButtonViewHolder>() {

    /**
     * Only this class can reassign it, and the view model receives this list object after each
     * change.
     */
    var items = mutableListOf<SwitchToCelebButtonItem.OtherItem>()
        private set

    override fun getItemCount(): Int = items.size

    fun addOtherButton(profile: String, snsTitle: String? = null, snsLogo: Int? = null) {
        val position = items.size
        // Without a given title, the item is labeled by its 1-based position: with two items
        // already present, the new one gets number 3.
        val title = snsTitle ?: viewModel.context.getString(R.string.sns_auth_label_other, (position + 1).toString())

        items.add(
            SwitchToCelebButtonItem.OtherItem(
                title = title,
                profile = profile,
                logo = snsLogo,
            )
        )

        notifyItemInserted(position)
        viewModel.setOtherItems(items)
    }

    /**
     * index must be a valid position; the item's profile is changed in place before the row is
     * redrawn.
     */
    fun updateProfile(index: Int, newValue: String) {
        Log.debug(TAG, "index: $index")
        items[index].profile = newValue
        notifyItemChanged(index)
        viewModel.setOtherItems(items)
    }

    // The forms in which the SNS-auth fragments hand over added, edited and removed items.
    fun addOtherAuthItem(profile: String) = addOtherButton(profile)

    fun addOtherAuth(profile: String) = addOtherButton(profile)

    fun addOtherAuths(profiles: List<String>) = profiles.forEach { addOtherButton(it) }

    fun removeOtherAuthItem(index: Int) = removeItem(index)

    fun removeOtherAuthAt(index: Int) = removeItem(index)

    fun updateOtherAuthItem(indexValue: Pair<Int, String>) = updateProfile(indexValue.first, indexValue.second)

    fun updateOtherAuthAt(indexValue: Pair<Int, String>) = updateProfile(indexValue.first, indexValue.second)

    /**
     * The Facebook row: an account adds a labelled button with the Facebook icon, null removes the
     * first item.
     */
    fun updateFacebookAuth(account: String?) {
        if (account != null) addOtherButton(account, viewModel.context.getString(R.string.sns_auth_label_facebook), R.drawable.com_facebook_favicon_blue)
        else removeItem(0)
    }

    override fun bindItem(holder: SNSAuthOtherButtonViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SNSAuthOtherButtonViewHolder {
        val binding = ItemSnsAuthButtonOtherBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SNSAuthOtherButtonViewHolder(
            lifecycleOwner = lifecycleOwner,
            adapter = this@SNSAuthOtherButtonAdapter,
            binding = binding
        )
    }

    fun removeItem(index: Int) {
        if (items.size < 1) { return }

        items.removeAt(index)
        notifyItemRemoved(index)

        // renumber the titles of the remaining items
        items.forEachIndexed { idx, item ->
            item.title = viewModel.context.getString(
                R.string.sns_auth_label_other,
                (idx + 1).toString()
            )
        }

        notifyItemRangeChanged(index, items.size)
        viewModel.setOtherItems(items)
    }

    companion object {
        private const val TAG = "SNSAuthOtherButtonAdapter"
    }
}
