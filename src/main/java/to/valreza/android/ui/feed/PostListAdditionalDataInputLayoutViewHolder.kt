/*
 * Shows the label for what the creator's plans ask for (an address, an email) as the text of an
 * input button and forwards button clicks to the listener. The row itself does not handle the input.
 */
package to.valreza.android.ui.feed

import androidx.lifecycle.LifecycleOwner
import app.databinding.PostListAdditionalInfoLayoutBinding

class PostListAdditionalDataInputLayoutViewHolder(
    lifecycleOwner: LifecycleOwner,
    adapter: PostListAdditionalDataInputAdapter,
    private val binding: PostListAdditionalInfoLayoutBinding
) :
    PostListViewHolder(lifecycleOwner, adapter, binding.root) {

    fun bind(vm: PostListViewModel, eventListener: PostListAdditionalDataInputListener) {
        // The holder is the lifecycle owner here, so text updates follow the holder's lifecycle
        // rather than the fragment's.
        vm.memberhipPlanAdditionalDataInputButtonTextBinding.observe(this) {
            binding.inputButton.text = it
        }
        binding.inputButton.setOnClickListener {
            eventListener.onDataInputAction()
        }
    }

    companion object {
        const val TAG = "PostListAdInputVH"
    }
}
