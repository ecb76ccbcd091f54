/*
 * Dialog in which the post editor sets the heart price of a paid post and, with the membership
 * switch on, a plan whose members get the post as well (that plan and every plan priced at least
 * as much are marked accessible). Done hands the plan (null with the switch off) and the price to
 * the callback's onCommit, once a valid price is typed; the toolbar's back arrow or a dismissal
 * calls onCancel. The result is Unit after a commit and null otherwise. A dialog restored from saved
 * state closes at once.
 */
package to.valreza.android.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.databinding.PostAccessPaidConfigDialogBinding
import to.valreza.android.model.PostAccessConfigMembershipPlanListItem

class PostEditorPostAccessPaidDialog : ValrezaDialogFragment<Unit>() {

    interface Callback {
        fun onCancel()
        fun onCommit(plan: PostAccessConfigMembershipPlanListItem?, price: Int?)
    }

    private val viewModel by viewModels<PaidAccessConfigViewModel>()

    private var items: List<PostAccessConfigMembershipPlanListItem> = listOf()
    private var initialPrice: Int? = null
    private var selected: PostAccessConfigMembershipPlanListItem? = null
    private var callback: Callback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the fragment manager restores has lost its plans, price, pick and callback (the
        // caller was told cancel when the old one stopped), so it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PostAccessPaidConfigDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        initialPrice?.let { binding.priceEdit.setText(it.toString()) }

        val adapter = PostAccessPlanAdapter(viewLifecycleOwner) { item ->
            selected = item
            items = PostEditorPostAccessMembershipSelectionDialog.markAccessible(items, item)
            (binding.membershipList.adapter as PostAccessPlanAdapter).submitList(items)
        }
        binding.membershipList.adapter = adapter
        adapter.submitList(items)
        binding.membershipOptionLayout.isVisible = items.isNotEmpty()
        binding.membershipOptionSwitch.isChecked = selected != null
        binding.membershipList.isVisible = selected != null
        binding.membershipOptionSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.membershipList.isVisible = isChecked
        }

        binding.toolbar.setNavigationOnClickListener { dismiss() }
        binding.doneButton.setOnClickListener {
            val price = viewModel.price.value ?: return@setOnClickListener
            val plan = if (binding.membershipOptionSwitch.isChecked) selected else null
            callback?.onCommit(plan, price)
            callback = null
            submitResult(Unit)
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Any close without a commit counts as a cancel.
        callback?.onCancel()
        callback = null
    }

    companion object {
        private const val TAG = "PostAccessPaid"

        /**
         * Null when the fragment manager has already saved its state and can't show the dialog.
         */
        fun show(
            fragmentManager: FragmentManager,
            membershipPlans: List<PostAccessConfigMembershipPlanListItem>,
            price: Int?,
            selected: PostAccessConfigMembershipPlanListItem?,
            callback: Callback,
        ): PostEditorPostAccessPaidDialog? {
            if (fragmentManager.isStateSaved) return null
            return PostEditorPostAccessPaidDialog().apply {
                this.items = membershipPlans
                this.initialPrice = price
                this.selected = selected
                this.callback = callback
                show(fragmentManager, TAG)
            }
        }
    }
}
