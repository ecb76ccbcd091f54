/*
 * The stacked-gift chip of a live screen: a view_gift_stack layout whose horizontal list shows at
 * most GiftStackAdapter.MAX_VISIBLE gift rows. observe gives the list its adapter, tied to the
 * owner's lifecycle, with the listener every row forwards its taps to; setGifts hands the adapter
 * the current gifts.
 */
package to.valreza.android.ui.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.GiftStackBinding
import to.valreza.android.model.LiveChatListItem

class GiftStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = GiftStackBinding.inflate(LayoutInflater.from(context), this, true)

    private var adapter: GiftStackAdapter? = null

    fun observe(lifecycleOwner: LifecycleOwner, eventListener: LiveEventListener) {
        adapter = GiftStackAdapter(lifecycleOwner, eventListener)
        binding.giftList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.giftList.adapter = adapter
    }

    fun setGifts(list: List<LiveChatListItem.Gift>) {
        adapter?.submitList(list.take(GiftStackAdapter.MAX_VISIBLE))
    }
}
