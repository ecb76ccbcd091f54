/*
 * Bottom sheet where a creator picks the subscription plans a notice goes to. The plans come from
 * the NoticeTargetPlanSelectionDialogData in the arguments and are held by
 * ChatNoticeSelectionViewModel: tapping a plan toggles it, the all-subscribers row selects every
 * plan that has subscribers, confirm submits the built NoticeTargetPlanSelection, and cancel or
 * close submit null. newInstance shows the sheet and returns it, or null while one is up.
 */
package to.valreza.android.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.databinding.SubsTargetPlanSelectionBinding
import to.valreza.android.data.model.chat.chatRoom.notice.targetPlanSelection.NoticeTargetPlanSelection
import to.valreza.android.model.ChatNoticeSubsPlanSelectionItem
import to.valreza.android.ui.model.chat.chatRoom.notice.targetPlanSelection.NoticeTargetPlanSelectionDialogData

class ChatNoticeSubsTargetPlanSelectionDialogFragment :
    ValrezaBottomSheetDialogFragment<NoticeTargetPlanSelection>(null) {

    private val viewModel by viewModels<ChatNoticeSelectionViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = SubsTargetPlanSelectionBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        val adapter = ChatNoticeSubsTargetPlanSelectionAdapter(viewLifecycleOwner, object : PlanSelectionListener {
            override fun onPlanClicked(item: ChatNoticeSubsPlanSelectionItem) = viewModel.togglePlan(item)
        })
        binding.planList.adapter = adapter
        viewModel.plans.observe(viewLifecycleOwner) { adapter.submitList(it) }
        binding.allSubsLayout.setOnClickListener { viewModel.selectAll() }
        binding.confirmButton.setOnClickListener { submitResult(viewModel.buildSelection()) }
        binding.cancelButton.setOnClickListener { submitResult(null) }
        binding.closeButton.setOnClickListener { submitResult(null) }
        // The view model outlives a re-created view, so the plans are loaded once.
        if (savedInstanceState == null) {
            BundleCompat.getParcelable(requireArguments(), ARG_DATA, NoticeTargetPlanSelectionDialogData::class.java)
                ?.let { viewModel.setPlanList(it.items) }
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    companion object {
        const val TAG = "ChatNoticeTargetPlans"
        private const val ARG_DATA = "data"
        private var isShowing = false

        @Synchronized
        fun newInstance(
            fragmentManager: FragmentManager,
            data: NoticeTargetPlanSelectionDialogData,
        ): ChatNoticeSubsTargetPlanSelectionDialogFragment? {
            if (isShowing) return null
            isShowing = true
            return ChatNoticeSubsTargetPlanSelectionDialogFragment().apply {
                arguments = bundleOf(ARG_DATA to data)
                show(fragmentManager, TAG)
            }
        }
    }
}
