/*
 * Dialog in which the post editor picks the membership plan a post is restricted to. Picking a
 * plan marks it and every plan priced at least as much as accessible; done hands the picked plan
 * to the callback's onCommit, the exit button or a dismissal calls onCancel. The result is Unit
 * after a commit and null otherwise. A dialog restored from saved state closes at once.
 */
package to.valreza.android.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.PostAccessMembershipConfigDialogBinding
import to.valreza.android.model.PostAccessConfigMembershipPlanListItem

class PostEditorPostAccessMembershipSelectionDialog : ValrezaDialogFragment<Unit>() {

    interface Callback {
        fun onCommit(selected: PostAccessConfigMembershipPlanListItem)
        fun onCancel()
    }

    private var items: List<PostAccessConfigMembershipPlanListItem> = listOf()
    private var selected: PostAccessConfigMembershipPlanListItem? = null
    private var callback: Callback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog the fragment manager restores has lost its plans and callback (the caller was
        // told cancel when the old one stopped), so it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PostAccessMembershipConfigDialogBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val adapter = PostAccessMembershipAdapter(viewLifecycleOwner) { item ->
            selected = item
            items = markAccessible(items, item)
            (binding.list.adapter as PostAccessMembershipAdapter).submitList(items)
        }
        binding.list.adapter = adapter
        adapter.submitList(items)
        binding.exitButton.setOnClickListener { dismiss() }
        binding.doneButton.setOnClickListener {
            val plan = selected ?: return@setOnClickListener
            callback?.onCommit(plan)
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
        private const val TAG = "PostAccessMembershipSelection"

        /**
         * A plan and every plan priced at least as much grant access.
         */
        internal fun markAccessible(
            items: List<PostAccessConfigMembershipPlanListItem>,
            selected: PostAccessConfigMembershipPlanListItem,
        ): List<PostAccessConfigMembershipPlanListItem> = items.map {
            it.copy(isAccessible = it.plan.price.amount >= selected.plan.price.amount)
        }

        /**
         * Null when the fragment manager has already saved its state and can't show the dialog.
         */
        fun show(
            fragmentManager: FragmentManager,
            membershipPlans: List<PostAccessConfigMembershipPlanListItem>,
            selected: PostAccessConfigMembershipPlanListItem?,
            callback: Callback,
        ): PostEditorPostAccessMembershipSelectionDialog? {
            if (fragmentManager.isStateSaved) return null
            return PostEditorPostAccessMembershipSelectionDialog().apply {
                this.items = membershipPlans
                this.selected = selected
                this.callback = callback
                show(fragmentManager, TAG)
            }
        }
    }
}
