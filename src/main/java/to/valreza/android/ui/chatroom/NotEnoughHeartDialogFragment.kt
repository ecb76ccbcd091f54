/*
 * Bottom sheet with charge and cancel buttons that submit ACCEPT or DECLINE as its result. Callers
 * go through the companion show, which passes optional body text in the arguments bundle. It also
 * keeps one flag for all instances so only one sheet shows at a time. The flag is cleared in
 * onDismiss, which frees the slot for the next call.
 */
package to.valreza.android.ui.chatroom

import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.NotEnoughHeartBinding
import to.valreza.android.R
import to.valreza.android.ui.dialog.ConfirmDialogResultType
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment
import to.valreza.android.utils.Log

class NotEnoughHeartDialogFragment : ValrezaBottomSheetDialogFragment<ConfirmDialogResultType>(null) {
    private var binding: NotEnoughHeartBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because binding is null outside
     * that span.
     */
    private val requireBinding: NotEnoughHeartBinding get() = binding!!

    private var content: String? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        content = arguments?.getString(CONTENT_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through an AppTheme wrapper so the layout gets that theme apart from the
        // sheet's own theme, and no parent is passed.
        binding = NotEnoughHeartBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
        )
        if (content !== null) {
            requireBinding.bodyText.text = content
        } else {
            // With no text passed, the body view is taken out of the layout rather than left
            // empty.
            requireBinding.bodyText.visibility = View.GONE
        }

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not keep the destroyed view.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        isShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding.chargeButton.setOnClickListener {
            submitResult(ConfirmDialogResultType.ACCEPT)
        }
        requireBinding.cancelButton.setOnClickListener {
            submitResult(ConfirmDialogResultType.DECLINE)
        }
    }

    companion object {
        private const val TAG = "NotEnoughHeartDialog"

        private const val CONTENT_KEY = "${TAG}.content"

        /**
         * Shared by every instance, set by show and reset only in onDismiss.
         */
        private var isShowing: Boolean = false

        fun show(fragmentManager: FragmentManager, content: String? = null): NotEnoughHeartDialogFragment? {
            // Locks on the companion so two concurrent calls cannot both read false and each show
            // a sheet.
            synchronized(this) {
                Log.verbose(
                    TAG,
                    "dialog isShowing: $isShowing"
                )
                if (!isShowing) {
                    val fragment = NotEnoughHeartDialogFragment()

                    fragment.arguments = Bundle().apply {
                        content?.let { putString(CONTENT_KEY, it) }
                    }

                    fragment.show(fragmentManager, TAG)
                    isShowing = true

                    return fragment
                }
            }

            // Returns null when a sheet is already showing.
            return null
        }
    }
}
