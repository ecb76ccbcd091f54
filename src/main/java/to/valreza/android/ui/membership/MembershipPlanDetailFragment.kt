/*
 * Shows one membership plan's details: a description text that can be expanded and translated, a
 * list of the plan's other plans, and buttons for back, share and translate. The plan id comes
 * from the navigation arguments in onCreate and is passed to the view model factory, so it must be
 * set before the view model is first used. The view model's flows are collected only while the
 * view is at least STARTED, and the description's layout results are sent back into the view model
 * to decide whether the expand button shows.
 */
package to.valreza.android.ui.membership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.fragment.app.Fragment
import app.databinding.FragmentMembershipPlanDetailBinding
import kotlinx.coroutines.launch
import to.valreza.android.model.SubscriptionCheckoutActivityInput
import to.valreza.android.model.SubscriptionCheckoutActivityResult
import to.valreza.android.model.SubscriptionCheckoutTarget
import to.valreza.android.ui.common.LayoutedTextView
import to.valreza.android.ui.subscription.checkout.SubscriptionCheckoutContract
import to.valreza.android.utils.ActivityIntents
import to.valreza.android.utils.ValrezaUrl
import to.valreza.android.utils.Log
import to.valreza.android.utils.getTag
import to.valreza.android.utils.valrezaLaunch

class MembershipPlanDetailFragment : Fragment() {

    companion object {
        const val TAG = "MembershipPlanDetail"
    }

    internal lateinit var binding: FragmentMembershipPlanDetailBinding

    private val navArgs: MembershipPlanDetailFragmentArgs by navArgs()
    /**
     * Set in onCreate; reading it earlier throws, and the view model factory below depends on it.
     */
    private lateinit var membershipPlanId: String

    /**
     * Created lazily on first access, which is the binding setup in onCreateView, after onCreate
     * has set membershipPlanId.
     */
    internal val viewModel: MembershipPlanDetailViewModel by viewModels {
        MembershipPlanDetailViewModel.MembershipPlanDetailViewModelFactory(
            requireActivity().application,
            membershipPlanId
        )
    }

    // Cast to Any so the tag extension is used instead of Fragment.getTag()
    private val checkoutLauncher = registerForActivityResult(SubscriptionCheckoutContract()) { result: SubscriptionCheckoutActivityResult? ->
        Log.verbose((this as Any).getTag(), "subscriptionCheckoutActivityResult, result: $result")

        // A null result is only logged; the screen state does not change.
        if (result == null) {
            Log.error((this as Any).getTag(), "invalid subscriptionCheckoutActivityResult")
        }
    }

    internal fun launchCheckout(targetUid: String, membershipPlanId: String) {
        checkoutLauncher.launch(
            SubscriptionCheckoutActivityInput(
                SubscriptionCheckoutTarget(
                    targetUid,
                    membershipPlanId
                )
            )
        )
    }

    /**
     * The adapter gets the view lifecycle owner, and a null plan list from the flow is shown as an
     * empty list.
     */
    private fun initAdapter() {
        val adapter = MembershipPlanDetailOtherPlanListAdapter(viewLifecycleOwner)
        binding.otherMembershipPlanList.adapter = adapter

        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            // Collection stops when the view drops below STARTED and restarts on the next start,
            // so stopped views get no updates.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.otherMembershipPlans.collect {
                        adapter.submitList(it ?: emptyList())
                    }
                }
            }
        }
    }

    private fun initDescriptionContentView() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.descriptionContent.collect {
                    binding.descriptionContent.text = it
                }
            }
        }
        binding.descriptionContent.setOnLayoutListener(object : LayoutedTextView.OnLayoutListener {
            override fun onLayout(view: TextView) {
                val lineCount = view.layout.lineCount
                val lastLineEllipsisCount = if (lineCount > 0) {
                    view.layout.getEllipsisCount(lineCount - 1)
                } else {
                    null
                }
                val isExpandable = lastLineEllipsisCount?.let { it > 0 } ?: false
                viewModel.setExpandable(isExpandable)
                Log.verbose(this.getTag(), "onLayouted, lineCount: $lineCount, lastLineEllipsisCount: $lastLineEllipsisCount, isExpandable: $isExpandable")
            }
        })
    }

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The plan's price, benefits, subscribe button and owner profile.
                launchUiStateCollectors(this@MembershipPlanDetailFragment)
                launch {
                    viewModel.isDescriptionTranslatable.collect { isVisible ->
                        binding.translateButton.visibility = if (isVisible) View.VISIBLE else View.GONE
                    }
                }
                launch {
                    viewModel.isExpandable.collect { isExpandable ->
                        binding.expandButton.visibility = if (isExpandable) View.VISIBLE else View.GONE
                    }
                }
                // Only a true value changes the views: the line limit and the container's minimum
                // height are removed, and a false value leaves them as they are.
                launch {
                    viewModel.isExpanded.collect { isExpanded ->
                        if (isExpanded) {
                            binding.descriptionContent.maxLines = Int.MAX_VALUE
                            binding.descriptionContentContainer.minVisibleHeight = 0
                        }
                    }
                }
            }
        }
    }

    private fun closeScreen() {
        // popBackStack returns false when this is the last destination on the back stack, so the
        // host activity is finished instead.
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }

    private fun onCloseClicked(view: View) {
        closeScreen()
    }

    private fun onDetailLinkClicked(view: View) {
        val url = ValrezaUrl.getInstance().buildMembershipUrl(membershipPlanId)
        startActivity(ActivityIntents.viewUrl(url))
    }

    /**
     * Wired to the translate button, so a tap asks the view model to translate the description.
     */
    private fun onSubscribeClicked(view: View) {
        viewModel.translateDescription()
    }

    private fun onExpandClicked(view: View) {
        viewModel.setExpanded()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        membershipPlanId = navArgs.membershipPlanId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding's lifecycle owner is the view lifecycle, so bound data stops updating when
        // the view is destroyed.
        binding = FragmentMembershipPlanDetailBinding.inflate(layoutInflater).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@MembershipPlanDetailFragment.viewModel
        }

        // Handle the back button event
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // The callback is tied to the view lifecycle and is removed automatically when the
            // view is destroyed, so it is not added twice after the view is recreated.
            closeScreen()
        }

        return binding.root
    }

    override fun onDestroyView() {
        // The description view is released while the binding still holds it, before the base class
        // tears the view down.
        binding.descriptionContent.clearOnLayoutListener()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener(::onCloseClicked)
        binding.shareButton.setOnClickListener(::onDetailLinkClicked)
        binding.translateButton.setOnClickListener(::onSubscribeClicked)
        binding.expandButton.setOnClickListener(::onExpandClicked)

        // The observers are started in onViewCreated because they use viewLifecycleOwner and
        // binding, which exist only after onCreateView.
        initUiStateObserver()
        initDescriptionContentView()
        initAdapter()
    }

}
