/*
 * Shows a confirmation dialog with an optional title, body and button labels, and reports how it
 * was closed. The companion builders store only the non-null strings in the arguments Bundle,
 * onCreate reads them back into properties, and onCreateView applies them to the inflated layout.
 * Tapping OK submits ACCEPT, tapping cancel submits DECLINE, and cancelling the dialog submits
 * CLOSE through submitResult. The class is open, and binding and the texts are protected so that
 * subclasses can adjust them.
 */
package to.valreza.android.ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.DialogFragmentConfirmBinding

open class ConfirmDialogFragment : ValrezaDialogFragment<ConfirmDialogResultType>(null) {

    companion object {
        const val TITLE_KEY = "title"
        const val BODY_KEY = "body"
        const val POSITIVE_KEY = "positive"
        const val NEGATIVE_KEY = "negative"
        const val TAG = "ValrezaConfirmDialog"
        /**
         * Resolves each resource id to a string with the context's resources; a null id stays
         * null, so its key is left out of the Bundle.
         */
        fun newInstanceFromResIds(
            context: Context,
            titleResId: Int? = null,
            bodyResId: Int? = null,
            positiveResId: Int? = null,
            negativeResId: Int? = null,
        ): ConfirmDialogFragment {
            val title = titleResId?.let(context.resources::getString)
            val body = bodyResId?.let(context.resources::getString)
            val positive = positiveResId?.let(context.resources::getString)
            val negative = negativeResId?.let(context.resources::getString)
            return newInstance(
                title = title,
                body = body,
                positive = positive,
                negative = negative
            )
        }
        fun newInstance(
            title: String? = null,
            body: String? = null,
            positive: String? = null,
            negative: String? = null,
        ): ConfirmDialogFragment {
            val fragment = ConfirmDialogFragment()

            val args = Bundle()
            title?.let {
                args.putString(TITLE_KEY, it)
            }

            body?.let {
                args.putString(BODY_KEY, it)
            }

            positive?.let {
                args.putString(POSITIVE_KEY, it)
            }

            negative?.let {
                args.putString(NEGATIVE_KEY, it)
            }

            // The texts go through arguments rather than constructor parameters, so the fragment
            // still has them after the system recreates it.
            fragment.arguments = args

            return fragment
        }
    }

    private var _binding: DialogFragmentConfirmBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    protected val binding get() = _binding!!

    protected var title: CharSequence? = null
    protected var body: CharSequence? = null
    protected var positiveText: CharSequence? = null
    protected var negativeText: CharSequence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key yields null, which onCreateView treats as either hiding the view or
        // keeping the layout's default label.
        arguments?.let { args ->
            title = args.getString(TITLE_KEY)
            body = args.getString(BODY_KEY)
            positiveText = args.getString(POSITIVE_KEY)
            negativeText = args.getString(NEGATIVE_KEY)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // A transparent window background lets only the inflated layout's own shape and
            // colours show.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = DialogFragmentConfirmBinding.inflate(inflater, container, false).apply {
            // Copying the properties into locals lets the null checks below smart-cast them, which
            // Kotlin does not allow for mutable properties.
            val title = title
            val body = body
            if (title != null) {
                textTitle.text = title
            } else {
                textTitle.visibility = View.GONE
            }
            if (body != null) {
                textBody.text = body
            } else {
                textBody.visibility = View.GONE
            }
            // With no label given, the button keeps the text set in the layout.
            positiveText?.let {
                buttonOK.text = it
            }
            negativeText?.let {
                buttonCancel.text = it
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.buttonOK.setOnClickListener {
            submitResult(ConfirmDialogResultType.ACCEPT)
        }
        binding.buttonCancel.setOnClickListener {
            submitResult(ConfirmDialogResultType.DECLINE)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view hierarchy
        // while it lives on.
        _binding = null
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Reported as CLOSE so that callers can tell a dismissal from an explicit decline.
        this.submitResult(ConfirmDialogResultType.CLOSE)
    }
}
