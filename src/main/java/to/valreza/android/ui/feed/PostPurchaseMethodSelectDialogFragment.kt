/*
 * Shows a bottom sheet that offers a membership plan as a way to buy a post. A caller uses
 * showDialog, which puts a PostPurchaseMethodSelectDialogData into the fragment arguments and
 * refuses to open a second sheet while one is up. onCreate reads that data back before the view
 * model factory or any view code needs it. onCreateView binds the layout to the view model's
 * uiState and intent listener, and onViewCreated fills in the title, DM condition, benefit counts
 * and price. A view model flow drives the profile image, its events close the sheet with the
 * chosen method, and when the dialog shows, the sheet is resized to the measured content height.
 */
package to.valreza.android.ui.feed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.DialogFragmentPostPurchaseMethodSelectBinding
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import to.valreza.android.R
import to.valreza.android.model.DmCondition
import to.valreza.android.model.PostPurchaseMethod
import to.valreza.android.model.PostPurchaseMethodSelectDialogData
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment
import to.valreza.android.ui.model.post.purchaseMethodSelectDialog.PurchaseMethodSelectDialogUiEvent
import to.valreza.android.utils.ValrezaGlide
import to.valreza.android.utils.valrezaLaunchIn
import to.valreza.android.utils.valrezaLaunchWithStart

class PostPurchaseMethodSelectDialogFragment : ValrezaBottomSheetDialogFragment<PostPurchaseMethod>(null) {
    private lateinit var data: PostPurchaseMethodSelectDialogData

    /**
     * The factory passes the parsed arguments to the view model, so it works only after onCreate
     * has assigned data. The lazy delegate puts off creation until first access in onCreateView.
     */
    private val viewModel: PostPurchaseMethodSelectDialogViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return PostPurchaseMethodSelectDialogViewModel(requireActivity().application, data) as T
            }
        }
    }

    private lateinit var binding: DialogFragmentPostPurchaseMethodSelectBinding

    private fun initUiStateObserver() {
        viewLifecycleOwner.lifecycleScope.valrezaLaunchWithStart {
            // Collection runs only while the view is at least STARTED and restarts each time it
            // returns to that state. collectLatest cancels an unfinished load when a newer URL
            // arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.authorProfileImageUrl.collectLatest {
                        loadImageFor(it)
                    }
                }
                // Confirm or cancel closes the sheet with the chosen method (null for cancel).
                launch {
                    viewModel.events.filterNotNull().collect { event ->
                        viewModel.clearEvent()
                        when (event) {
                            is PurchaseMethodSelectDialogUiEvent.Dismiss -> submitResult(event.selectedPurchaseMethod)
                        }
                    }
                }
            }
        }
    }

    private fun loadImageFor(profileImageUrl: String?) {
        // A null URL clears any pending request and image on the logo view, so an earlier picture
        // is not left showing.
        if (profileImageUrl != null) {
            Glide.with(requireContext())
                        .load(profileImageUrl)
                        .override(ValrezaGlide.getProfileSizePx())
                        .transform(
                            CenterCrop(),
                            RoundedCorners(
                                ValrezaGlide.dpToPx(requireContext(), 8f).roundToInt()
                            )
                        )
                    .into(binding.membershipLogo)
        } else {
            Glide.with(binding.membershipLogo).clear(binding.membershipLogo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // error() throws when either the bundle or the key is missing, so both cases end in
            // the catch, which logs and dismisses.
            data = arguments?.getParcelable<PostPurchaseMethodSelectDialogData>(ARG_DATA) ?: error("invalid data")
        } catch (e: Exception) {
            Log.d(TAG, "onCreate failed", e)
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()

        val dialog = PostPurchaseMethodSelectBottomSheetDialog(context)
        // The show listener passes this fragment to the companion helper, which reads its view.
        val fragment = this

        // The resize waits until the dialog is shown, so the content view has had a chance to be
        // measured.
        dialog.setOnShowListener { di ->
            fitBottomSheetToContent(fragment, di)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogFragmentPostPurchaseMethodSelectBinding.inflate(inflater, container, false).also {
            // With a lifecycle owner set, the binding follows uiState under the view's lifecycle,
            // and user intents from the layout go to the view model.
            it.lifecycleOwner = viewLifecycleOwner
            it.uiState = viewModel.uiState
            it.intentListener = viewModel
        }

        val membershipPlan = data.subscriptionMethod.membershipPlan

        binding.membershipPlanTitle.text = membershipPlan.title

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // Clearing the companion flag is what lets showDialog open the sheet again after this one
        // is dismissed.
        isShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val membershipPlan = data.subscriptionMethod.membershipPlan
        val membershipBenefit = data.subscriptionMethod.membershipBenefit

        // Free and Paid only change the chat label text, and NotAllowed hides the whole chat row.
        // Any other condition keeps the layout's default.
        when (membershipPlan.dmCondition) {
            is DmCondition.Free -> {
                binding.membershipBenefitChatAvailable.text = getString(R.string.post_purchase_method_select_membership_chat_free)
            }

            is DmCondition.Paid -> {
                binding.membershipBenefitChatAvailable.text = getString(R.string.post_purchase_method_select_membership_chat_available)
            }

            is DmCondition.NotAllowed -> {
                binding.membershipBenefitChatLayout.visibility = View.GONE
            }

            else -> {}
        }

        if (membershipBenefit != null) {
            val mediaCount = membershipBenefit.unlockingPosts
            // A row is shown only when its count is present and positive. For example,
            // unlockingPosts of 0 or null hides the media row, and store products follow the same
            // rule.
            binding.membershipBenefitMediaLayout.visibility = if (mediaCount != null && mediaCount > 0) {
                binding.membershipBenefitMediaCount.text = requireContext().getString(R.string.post_purchase_method_select_membership_benefit_count, mediaCount)
                View.VISIBLE
            } else {
                View.GONE
            }

            val storeCount = membershipBenefit.unlockingStoreProducts
            binding.membershipBenefitStoreLayout.visibility = if (storeCount != null && storeCount > 0) {
                binding.membershipBenefitStoreCount.text = requireContext().getString(R.string.post_purchase_method_select_membership_benefit_count, storeCount)
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            // Without benefit data, both count rows are hidden.
            binding.membershipBenefitMediaLayout.visibility = View.GONE
            binding.membershipBenefitStoreLayout.visibility = View.GONE
        }

        // The price flow is launched with the view's lifecycle scope, and each emission rewrites
        // the per-month price text.
        membershipPlan.getDisplayPriceV2(viewLifecycleOwner.lifecycleScope).onEach {
            binding.membershipPlanPrice.text = getString(
                R.string.format_price_per_month,
                    it.toFormattedString(requireContext(), true)
            )
        }.valrezaLaunchIn(viewLifecycleOwner.lifecycleScope)

        initUiStateObserver()
    }

    companion object {
        const val TAG = "PpMethodSelect"
        const val ARG_DATA = "$TAG.data"

        /**
         * Shared by all instances, so showDialog returns null while a sheet is up. Only the
         * companion and onDismiss change it.
         */
        var isShowing: Boolean = false
            private set

        fun showDialog(fragmentManager: FragmentManager, data: PostPurchaseMethodSelectDialogData): PostPurchaseMethodSelectDialogFragment? {
            // Locking on the companion makes the check and the set one step, so two callers cannot
            // both see false and both open a sheet.
            synchronized(this) {
                Log.d(TAG, "dialog isShowing: $isShowing")
                if (!isShowing) {
                    return PostPurchaseMethodSelectDialogFragment()
                        .also {
                            val args = Bundle()
                            args.putParcelable(ARG_DATA, data)
                            it.arguments = args
                            it.show(fragmentManager, TAG)
                            // The flag is set right after show queues the fragment transaction,
                            // before the sheet is actually on screen.
                            isShowing = true
                        }
                } else {
                    return null
                }
            }
        }

        // Sizes the bottom sheet to the measured height of the fragment's content.
        private fun fitBottomSheetToContent(fragment: PostPurchaseMethodSelectDialogFragment, di: DialogInterface) {
            // With no view there is no height to measure, so the sheet is dismissed rather than
            // shown at an arbitrary size.
            val desiredHeight = fragment.view?.measuredHeight
            if (desiredHeight == null) {
                Log.e(TAG, "failed to measure dialog height")
                fragment.dismiss()
                return
            }

            (di as BottomSheetDialog)
                .findViewById<View>(R.id.design_bottom_sheet)
                ?.also {
                    // Peek height and layout height both take the measured value, so the sheet
                    // opens at exactly the content height. For example, 640 px of content gives a
                    // 640 px sheet.
                    di.behavior.peekHeight = desiredHeight
                    it.layoutParams.height = desiredHeight
                    it.requestLayout()
                }
        }
    }
}
