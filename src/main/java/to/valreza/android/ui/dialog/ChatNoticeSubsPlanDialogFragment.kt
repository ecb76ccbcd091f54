/*
 * A bottom sheet that lists plan titles from a ChatNoticeSubsPlanList passed in the arguments.
 * Every way out of it, whether the button, back or cancel, submits a null result. onCreate
 * requires the list and stores it in body. onViewCreated gives body.list to a
 * ChatNoticeSubsTargetPlanListingAdapter built with viewLifecycleOwner. The sheet opens fully
 * expanded through its show listener.
 */
package to.valreza.android.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ChatNoticeDialogBinding
import to.valreza.android.R
import to.valreza.android.model.ChatNoticeSubsPlanList

class ChatNoticeSubsPlanDialogFragment : ValrezaBottomSheetDialogFragment<AlertDialogResultType>() {
    companion object Factory {
        const val BODY_KEY = "body"

        /**
         * body may be null here, but then no key is stored and onCreate throws.
         */
        fun newInstance(body: to.valreza.android.model.ChatNoticeSubsPlanList? = null): ChatNoticeSubsPlanDialogFragment {
            val args = Bundle()

            if (body != null) {
                args.putParcelable(BODY_KEY, body)
            }

            val fragment = ChatNoticeSubsPlanDialogFragment()
            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Valid only between onCreateView and onDestroyView. requireBinding throws outside that
     * window.
     */
    private var binding: ChatNoticeDialogBinding? = null
    private val requireBinding get() = binding!!

    /**
     * Set in onCreate from the arguments. It must be set before onViewCreated reads body.list.
     */
    private lateinit var body: ChatNoticeSubsPlanList

    private fun expandBottomSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val view = dialog.findViewById<View>(R.id.design_bottom_sheet)

        if (view != null) {
            val behavior = BottomSheetBehavior.from(view)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    /**
     * The sheet has no confirm outcome, so closing always reports null.
     */
    private fun closeDialog() {
        submitResult(null)
    }

    private fun onCloseClick(view: View) {
        closeDialog()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        closeDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            val plans = args.getParcelable<to.valreza.android.model.ChatNoticeSubsPlanList>(BODY_KEY)

            // A missing list fails at creation with IllegalArgumentException, rather than opening
            // an empty sheet.
            if (plans == null) {
                throw IllegalArgumentException("invalid membership list")
            }
            this.body = plans
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme) {
            /**
             * Back routes through closeDialog instead of the default handling, so it also reports
             * null.
             */
            override fun onBackPressed() {
                closeDialog()
            }
        }.apply {
            setOnShowListener { di -> expandBottomSheet(di) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ChatNoticeDialogBinding.inflate(inflater, container, false)

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Despite its name, the confirm button only closes the sheet and gives the same null
        // result as cancel.
        requireBinding.confirmButton.setOnClickListener {
            onCloseClick(it)
        }

        // viewLifecycleOwner ties the row holders to the view's lifetime, which ends at
        // onDestroyView, rather than to the fragment's lifetime.
        val listAdapter: ChatNoticeSubsTargetPlanListingAdapter = ChatNoticeSubsTargetPlanListingAdapter(viewLifecycleOwner)
        requireBinding.list.adapter = listAdapter
        listAdapter.submitList(body.list)
    }
}
