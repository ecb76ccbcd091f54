/*
 * The stack of the latest gifts on a live screen: a list of at most GiftStackAdapter.MAX_VISIBLE
 * gift rows (view_gift_stack). observe sets up the list for a lifecycle owner and passes row clicks
 * to the listener; setGifts shows the newest gifts of the given list.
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
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding = GiftStackBinding.inflate(LayoutInflater.from(context), this, true)
    private var adapter: GiftStackAdapter? = null

    fun observe(lifecycleOwner: LifecycleOwner, eventListener: LiveEventListener) {
        adapter = GiftStackAdapter(lifecycleOwner, eventListener).also {
            binding.giftList.layoutManager = LinearLayoutManager(context)
            binding.giftList.adapter = it
        }
    }

    fun setGifts(gifts: List<LiveChatListItem.Gift>) {
        adapter?.submitList(gifts.take(GiftStackAdapter.MAX_VISIBLE))
    }
}
