/*
 * View holder for the add button of an SNS authentication list; a click on its root calls the
 * listener's onAddClicked.
 */
package to.valreza.android.ui.common

import androidx.lifecycle.LifecycleOwner
import app.databinding.ItemSnsAuthButtonAddBinding

class SNSAuthAddButtonViewHolder(
	lifecycleOwner: LifecycleOwner,
	adapter: SNSAuthAddButtonAdapter,
	val binding: ItemSnsAuthButtonAddBinding
): SNSAuthListViewHolder(lifecycleOwner, adapter, binding.root) {

	fun setEventListener(eventListener: AddButtonListener) {
		// A later call replaces the previous listener, because the root view keeps only one click
		// listener.
		binding.root.setOnClickListener {
			eventListener.onAddClicked()
		}
	}

}
