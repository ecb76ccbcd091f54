/*
 * Shows the preset SNS buttons and keeps their displayed ids in step with the auth data stored in
 * BaseSNSAuthViewModel. submitList replaces the whole list and redraws it. updateAuthInfo changes
 * one platform's entry and either stores or removes that platform's auth in the view model. Each
 * holder is bound with its item and the shared SnsListener.
 */
package to.valreza.android.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.databinding.SnsAuthButtonPresetBinding
import to.valreza.android.api.model.SnsAuthInfo
import to.valreza.android.model.PlatformType
import to.valreza.android.model.SwitchToCelebButtonItem
import to.valreza.android.utils.LifecycleAdapter

class SNSAuthSnsButtonAdapter(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: BaseSNSAuthViewModel,
    private val listener: SnsListener
) : LifecycleAdapter<SNSAuthSnsButtonViewHolder>() {

    internal var items: List<SwitchToCelebButtonItem.SnsItem> = emptyList()
        private set

    override fun getItemCount(): Int = items.size

    /**
     * Matches the first item of the given platform. A null value removes that platform's auth from
     * the view model; a non-null value is stored there, and its visibleName is passed to setId.
     */
    fun updateAuthInfo(type: PlatformType, value: SnsAuthInfo?) {
        val item = items.firstOrNull { it.platform == type }
        val position = items.indexOf(item)
        item?.id = value?.visibleName ?: ""
        if (value != null) { viewModel.putSnsAuth(type, value) }
        else { viewModel.removeSnsAuth(type) }
        notifyItemChanged(position)
    }

    // The pair and list forms in which the SNS-auth fragments hand over auth results.
    fun addSnsAuthItem(pair: Pair<PlatformType, SnsAuthInfo?>) = updateAuthInfo(pair.first, pair.second)

    fun addSnsAuthPair(pair: Pair<PlatformType, SnsAuthInfo?>) = updateAuthInfo(pair.first, pair.second)

    fun addSnsAuthInfos(list: List<SnsAuthInfo>) = list.forEach { updateAuthInfo(it.type, it) }

    override fun bindItem(holder: SNSAuthSnsButtonViewHolder, position: Int) {
        holder.bind(items[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SNSAuthSnsButtonViewHolder {
        val binding = SnsAuthButtonPresetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return SNSAuthSnsButtonViewHolder(
            lifecycleOwner = lifecycleOwner,
            adapter = this@SNSAuthSnsButtonAdapter,
            binding = binding
        )
    }

    fun submitList(list: List<SwitchToCelebButtonItem.SnsItem>) {
        items = list
        notifyDataSetChanged()
    }
}
