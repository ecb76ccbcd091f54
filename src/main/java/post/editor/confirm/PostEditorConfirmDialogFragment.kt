/*
 * Bottom sheet that summarises a post before it is published: title, access type, text access,
 * price, membership plans and schedule. It reports ACCEPT or CLOSE through submitResult.
 * newInstance packs the values into the arguments bundle, and onCreate unpacks them into fields.
 * onCreateView then sets section visibility from those fields, and onViewCreated fills in texts
 * and the plan list. The sheet is forced expanded each time it is shown, and the view binding
 * exists only between onCreateView and onDestroyView.
 */
package post.editor.confirm

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.PostEditorConfirmBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import to.valreza.android.R
import to.valreza.android.model.PostEditorConfirmMembershipList
import to.valreza.android.model.PostEditorPostAccessConfig
import to.valreza.android.model.PostEditorTextAccessConfig
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment

class PostEditorConfirmDialogFragment :
    ValrezaBottomSheetDialogFragment<ConfirmDialogResultType>(null) {

    companion object Factory {

        const val KEY_TITLE = "title"
        const val KEY_ACCESS = "access"
        const val KEY_TEXT_ACCESS = "textAccess"
        const val KEY_PRICE = "price"
        const val KEY_MEMBERSHIP_LIST = "membershipList"
        const val KEY_SCHEDULE = "schedule"

        /**
         * title, access and schedule are always written. price and textAccess are put only when
         * non-null, while membershipList is stored even when it is null.
         */
        fun newInstance(
            title: String,
            access: PostEditorPostAccessConfig,
            textAccess: PostEditorTextAccessConfig?,
            price: Int?,
            membershipList: PostEditorConfirmMembershipList?,
            schedule: String
        ): PostEditorConfirmDialogFragment {
            val fragment = PostEditorConfirmDialogFragment()
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putSerializable(KEY_ACCESS, access)
            price?.let { args.putInt(KEY_PRICE, it) }
            textAccess?.let { args.putSerializable(KEY_TEXT_ACCESS, it) }
            args.putParcelable(KEY_MEMBERSHIP_LIST, membershipList)
            args.putString(KEY_SCHEDULE, schedule)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * These fields are filled from the arguments in onCreate and read later by onCreateView and
     * onViewCreated.
     */
    var title: String? = null
    /**
     * lateinit: if the fragment has no arguments, onCreate never sets this, and reading it in
     * onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var accessConfig: PostEditorPostAccessConfig
    private var textAccess: PostEditorTextAccessConfig? = null
    private var price: Int? = null
    private var membershipList: PostEditorConfirmMembershipList? = null
    private var schedule: String? = null

    /**
     * Gives the dialog built in onCreateDialog the BottomSheetDialogTheme style.
     */
    private class ConfirmBottomSheetDialog(context: Context) :
        BottomSheetDialog(context, R.style.BottomSheetDialogTheme)

    /**
     * Runs from the show listener. If no view with id design_bottom_sheet is found, the sheet
     * keeps its default state.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val bottomSheetDialog = di as BottomSheetDialog
        val bottomSheetInternal: View? =
            bottomSheetDialog.findViewById<View?>(R.id.design_bottom_sheet)
        if (bottomSheetInternal != null) {
            val behaviour = BottomSheetBehavior.from(bottomSheetInternal)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            behaviour.skipCollapsed = true
        }
    }

    private var binding: PostEditorConfirmBottomSheetBinding? = null

    /**
     * Throws NullPointerException outside the window from onCreateView to onDestroyView, when
     * binding is null.
     */
    private val requireBinding get() = binding!!

    /**
     * Close and accept differ only in the result type handed to submitResult.
     */
    private fun dismissWithClose() {
        submitResult(ConfirmDialogResultType.CLOSE)
    }

    private fun dismissWithAccept() {
        submitResult(ConfirmDialogResultType.ACCEPT)
    }

    /**
     * Cancelling the dialog, for example by back press or a tap outside, reports CLOSE, which is
     * the same result as the cancel button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismissWithClose()
    }

    /**
     * A missing KEY_TEXT_ACCESS or KEY_MEMBERSHIP_LIST leaves that field null, and a missing
     * schedule leaves it null too.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(KEY_TITLE)
            accessConfig = it.getSerializable(KEY_ACCESS) as PostEditorPostAccessConfig
            textAccess = it.getSerializable(KEY_TEXT_ACCESS) as PostEditorTextAccessConfig?
            price = if (it.containsKey(KEY_PRICE)) it.getInt(KEY_PRICE) else null
            membershipList =
                it.getParcelable(KEY_MEMBERSHIP_LIST)
            schedule = it.getString(KEY_SCHEDULE)
        }
    }

    /**
     * Expansion is hooked to the show listener, so it runs every time the dialog is displayed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        return ConfirmBottomSheetDialog(context).apply {
            setOnShowListener { di ->
                expandBottomSheet(di)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PostEditorConfirmBottomSheetBinding.inflate(inflater, container, false)

        // PUBLIC hides both price and plans, and MEMBERSHIP shows only plans. PAID shows the price
        // and shows plans only when the membership list is non-empty; for example, PAID with a
        // null or empty list shows the price alone.
        when (accessConfig) {
            PostEditorPostAccessConfig.PUBLIC -> {
                requireBinding.priceLayout.visibility = View.GONE
                requireBinding.planLayout.visibility = View.GONE
            }

            PostEditorPostAccessConfig.MEMBERSHIP -> {
                requireBinding.priceLayout.visibility = View.GONE
                requireBinding.planLayout.visibility = View.VISIBLE
            }

            PostEditorPostAccessConfig.PAID -> {
                requireBinding.priceLayout.visibility = View.VISIBLE
                requireBinding.planLayout.visibility =
                    if (membershipList?.list.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            else -> {
                /*no op*/
            }
        }

        textAccess?.let { textAccess ->
            requireBinding.textAccessLayout.visibility = View.VISIBLE
            // This row is made visible only when a text access config was passed. Otherwise it
            // keeps the visibility set in the layout.
            requireBinding.textAccess.text = when (textAccess) {
                PostEditorTextAccessConfig.PUBLIC -> getString(R.string.post_editor_home_text_access_config_public)
                PostEditorTextAccessConfig.UNLOCKED -> getString(R.string.post_editor_home_text_access_config_unlocked)
            }
        }

        return requireBinding.root
    }

    /**
     * Clearing the binding releases the destroyed views. Any requireBinding use after this point
     * throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding.title.setText(title)
        requireBinding.cancelButton.setOnClickListener { dismissWithClose() }
        requireBinding.confirmButton.setOnClickListener { dismissWithAccept() }
        // A null schedule is shown as the immediate-post label.
        requireBinding.scheduled.text = schedule ?: resources.getString(
            R.string.post_editor_reservation_config_immediate_post)

        // Follows the same cases as the visibility switch. For PAID, the wording depends on
        // whether any membership plans were passed.
        requireBinding.access.text = when (accessConfig) {
            PostEditorPostAccessConfig.PUBLIC -> {
                getString(R.string.post_editor_confirm_dialog_access_config_free)
            }

            PostEditorPostAccessConfig.MEMBERSHIP -> {
                getString(R.string.post_editor_confirm_dialog_access_config_membership)
            }

            PostEditorPostAccessConfig.PAID -> {
                if (membershipList?.list.isNullOrEmpty()) {
                    getString(R.string.post_editor_confirm_dialog_access_config_paid)
                } else {
                    getString(R.string.post_editor_confirm_dialog_access_config_paid_membership)
                }
            }
        }

        // The price is shown as a bare number with no currency formatting.
        price?.let { requireBinding.price.text = "$it" }
        // The adapter gets the view lifecycle, so its holders follow this view rather than the
        // whole fragment.
        val adapter = PostEditorConfirmAdapter(viewLifecycleOwner)
        requireBinding.plans.adapter = adapter
        // With no membership list, the plans list stays empty.
        membershipList?.let {
            adapter.submitList(it.list)
        }

    }

}
