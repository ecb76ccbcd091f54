/*
 * Lets the user choose who can see a post being edited: everyone, members of a chosen plan, or
 * buyers at a price with an optional plan. Tapping the public row writes the choice straight to
 * the activity-scoped editor view model, while the membership and paid rows open dialogs whose
 * commit callbacks write the plan and price back to it. Two observers then redraw from that shared
 * state: one marks exactly one of three icons selected, and the other joins access config,
 * membership plan, paid plan and price into the row labels. The editor mode must be read from the
 * activity intent before editorVm is first touched, because its factory needs it.
 */
package to.valreza.android.ui.feed.editor

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.Fragment
import kotlinx.coroutines.Dispatchers
import app.databinding.PostAccessConfigBinding
import to.valreza.android.R
import to.valreza.android.model.PostAccessConfigMembershipPlanListAccess
import to.valreza.android.model.PostAccessConfigMembershipPlanListItem
import to.valreza.android.model.PostEditorMode
import to.valreza.android.model.PostEditorPostAccessConfig
import to.valreza.android.ui.dialog.PostEditorPostAccessMembershipSelectionDialog
import to.valreza.android.ui.dialog.PostEditorPostAccessPaidDialog
import to.valreza.android.utils.ValrezaTransformations
import to.valreza.android.utils.joinLiveData
import to.valreza.android.utils.valrezaLaunch

class PostEditorPostAccessConfigFragment : Fragment() {

    /**
     * Assigned in onCreateView from the activity intent; editorVm's factory reads it, so touching
     * editorVm earlier throws an uninitialized-property error.
     */
    private lateinit var mode: PostEditorMode

    /**
     * Scoped to the activity, so the choices made here stay in the same view model after this
     * fragment goes away; the factory is only used when no instance exists yet.
     */
    private val editorVm: PostEditorViewModel by activityViewModels {
        PostEditorViewModel.Factory(requireActivity().application, requireActivity(), mode)
    }

    private val accessVm: PostEditorAccessViewModel by viewModels()

    private lateinit var binding: PostAccessConfigBinding

    private var membershipPlanListAccess: PostAccessConfigMembershipPlanListAccess? = null

    /**
     * Finishes the activity only when popBackStack() returns false; otherwise nothing further
     * happens here.
     */
    private fun navigateBackOrFinish() {
        if (!findNavController().popBackStack()) {
            requireActivity().finish()
        }
    }

    private fun showMembershipConfigDialog() {
        // A null plan list returns early, so the row tap does nothing and no coroutine is started.
        val membershipPlans = editorVm.getMembershipPlanListItems(PostEditorPostAccessConfig.MEMBERSHIP, 0.0) ?: return
        // Runs on the fragment's lifecycleScope, so the wait for the dialog is cancelled if the
        // fragment is destroyed first.
        lifecycleScope.valrezaLaunch(context = Dispatchers.Main) {
            val dialog = PostEditorPostAccessMembershipSelectionDialog.show(
                requireActivity().supportFragmentManager,
                membershipPlans,
                editorVm.membershipPlanItemLive.value,
                object : PostEditorPostAccessMembershipSelectionDialog.Callback {
                    // Only a commit changes state: the plan and MEMBERSHIP as the access, as the
                    // paid commit sets PAID; cancelling leaves the previous plan in place.
                    override fun onCommit(selected: PostAccessConfigMembershipPlanListItem) {
                        editorVm.setMembershipPlanItem(selected)
                        editorVm.setPostAccessConfig(PostEditorPostAccessConfig.MEMBERSHIP)
                    }

                    override fun onCancel() {
                        // noop
                    }
                }
            )
            // If show returned null, the coroutine ends at once; otherwise it suspends until the
            // dialog reports a result.
            dialog?.awaitResult()
        }
    }

    private fun showPaidConfigDialog() {
        // Same flow as the membership dialog, but the dialog is seeded with both the current price
        // and the current paid plan.
        val paidMemberships = editorVm.getMembershipPlanListItems(PostEditorPostAccessConfig.PAID, 0.0) ?: return
        lifecycleScope.valrezaLaunch(context = Dispatchers.Main) {
            val dialog = PostEditorPostAccessPaidDialog.show(
                requireActivity().supportFragmentManager,
                paidMemberships,
                editorVm.priceLive.value,
                editorVm.paidPlanItemLive.value,
                object : PostEditorPostAccessPaidDialog.Callback {
                    override fun onCancel() {
                       // noop
                    }

                    // Plan and price may each be null and are passed to setPaidConfig unchanged.
                    override fun onCommit(plan: PostAccessConfigMembershipPlanListItem?, price: Int?) {
                        editorVm.setPaidConfig(plan, price)
                    }
                }
            )
            dialog?.awaitResult()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must run before the binding gets editorVm below, since that first access builds the view
        // model with mode; a missing activity or extra throws IllegalArgumentException.
        mode = activity?.intent?.getParcelableExtra<PostEditorMode>("PostEditor.mode")
            ?: throw IllegalArgumentException("invalid postEditorMode")
        PostAccessConfigBinding.inflate(inflater, container, false).run {
            // Binding to the view lifecycle stops layout LiveData updates once the view is
            // destroyed, even though the fragment may live on.
            lifecycleOwner = viewLifecycleOwner
            postEditorViewModel = editorVm
            accessConfig = accessVm
            binding = this
            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bind navigation toolbar actions
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Registered with viewLifecycleOwner, so this back handler is removed with the view
            // and cannot run against a stale binding.
            navigateBackOrFinish()
        }
        binding.toolbar.setNavigationOnClickListener { navigateBackOrFinish() }

        // bind access config buttons click actions
        binding.publicAccessLayout.setOnClickListener {
            // Public access needs no plan or price, so it is set directly with no dialog.
            editorVm.setPostAccessConfig(PostEditorPostAccessConfig.PUBLIC)
        }
        binding.membershipAccessLayout.setOnClickListener { showMembershipConfigDialog() }
        binding.paidAccessLayout.setOnClickListener { showPaidConfigDialog() }

        // observe access config changes
        editorVm.postAccessConfigLive.observe(viewLifecycleOwner) { accessConfig ->
            when (accessConfig) {
                // A when statement with no else: a value matching none of the three branches, such
                // as null, leaves the icons as they were.
                PostEditorPostAccessConfig.PUBLIC -> {
                    binding.publicAccessButtonIcon.isSelected = true
                    binding.membershipAccessButtonIcon.isSelected = false
                    binding.paidAccessButtonIcon.isSelected = false
                }
                PostEditorPostAccessConfig.MEMBERSHIP -> {
                    binding.publicAccessButtonIcon.isSelected = false
                    binding.membershipAccessButtonIcon.isSelected = true
                    binding.paidAccessButtonIcon.isSelected = false
                }
                PostEditorPostAccessConfig.PAID -> {
                    binding.publicAccessButtonIcon.isSelected = false
                    binding.membershipAccessButtonIcon.isSelected = false
                    binding.paidAccessButtonIcon.isSelected = true
                }
            }
        }

        // observe access label changes
        ValrezaTransformations.joinLiveData(
            editorVm.postAccessConfigLive,
            editorVm.membershipPlanItemLive,
            editorVm.paidPlanItemLive,
            editorVm.priceLive,
        ).observe(viewLifecycleOwner) { (accessConfig, membership, paidMembership, price) ->
            when (accessConfig) {
                // Public hides both labels; the plan and price values are ignored in this case.
                PostEditorPostAccessConfig.PUBLIC -> {
                    binding.membershipAccessButtonLabel.visibility = View.GONE
                    binding.paidAccessButtonLabel.visibility = View.GONE
                }
                PostEditorPostAccessConfig.MEMBERSHIP -> {
                    binding.membershipAccessButtonLabel.visibility = View.VISIBLE
                    binding.paidAccessButtonLabel.visibility = View.GONE
                    // When no membership plan is set, the safe calls pass a null title into the
                    // format string.
                    binding.membershipAccessButtonLabel.text = getString(
                        R.string.post_editor_access_config_access_label_format_membership,
                        membership?.plan?.title
                    )
                }
                PostEditorPostAccessConfig.PAID -> {
                    binding.membershipAccessButtonLabel.visibility = View.GONE
                    binding.paidAccessButtonLabel.visibility = View.VISIBLE
                    // Worked example: price 100 with no paid plan gives "@ 100"; with a plan, "@
                    // 100" and the plan title are both passed to the paid format string.
                    val paidTitle = if (paidMembership != null) {
                        getString(
                            R.string.post_editor_access_config_access_label_format_paid,
                            "@ $price",
                            paidMembership.plan.title
                        )
                    } else "@ $price"
                    // The ImageSpan covers the first "@" from index i to i + 1, so a heart icon is
                    // drawn in its place; for "@ 100" that is indices 0 to 1.
                    binding.paidAccessButtonLabel.text = SpannableString(paidTitle).apply {
                        val icon = ImageSpan(
                            requireContext(), R.drawable.ic_heart_12,
                            ImageSpan.ALIGN_CENTER
                        )
                        setSpan(
                            icon,
                            paidTitle.indexOf("@"),
                            paidTitle.indexOf("@") + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "PostEditorAccess"
    }

}
