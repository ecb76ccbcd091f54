/*
 * Shows a simple alert dialog with an optional title, body and single button, and hides each one
 * whose text is absent. The factory functions write the texts into the fragment's arguments
 * bundle. onCreate reads them back into fields, and onCreateView binds them to the inflated
 * layout, so the texts survive the system recreating the fragment. The view binding lives only
 * between onCreateView and onDestroyView, and every button press or cancel ends in dismiss.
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
import androidx.annotation.StringRes
import app.databinding.AlertDialogBinding

class AlertDialogFragment : ValrezaDialogFragment<Unit>(Unit) {

    companion object Factory {

        const val TAG = "ValrezaAlertDialog"

        const val ARG_TITLE = "title"
        const val ARG_BODY = "body"
        const val ARG_BUTTON = "button"

        /**
         * Create an [AlertDialogFragment] instance from resource ids.
         *
         * @param[context] The context instance to retrieve the resource text
         * @param[titleResId] The title text resource id
         * @param[bodyResId] The body text resource id
         * @param[buttonResId] The button text resource id
         * @return an alert dialog fragment instance
         */
        fun createFromResIds(
            context: Context,
            @StringRes titleResId: Int? = null,
            @StringRes bodyResId: Int? = null,
            @StringRes buttonResId: Int? = null,
        ): AlertDialogFragment {
            // Strings are resolved right away with the given context, so the fragment stores plain
            // text rather than ids; a null id leaves that text null.
            val title: String? = titleResId?.let {
                context.resources.getString(it)
            }

            val body: String? = bodyResId?.let {
                context.resources.getString(it)
            }

            val button: String? = buttonResId?.let {
                context.resources.getString(it)
            }

            return createFromStrings(
                title = title,
                body = body,
                button = button,
            )
        }

        /**
         * Create an [AlertDialogFragment] instance from strings.
         *
         * @param[title] The title text
         * @param[body] The body text
         * @param[button] The button text
         * @return an alert dialog fragment instance
         */
        fun createFromStrings(
            title: String? = null,
            body: String? = null,
            button: String? = null,
        ): AlertDialogFragment {
            val fragment = AlertDialogFragment()
            val bundle = Bundle()

            // A null text writes no key, so getString in onCreate returns null for it and the
            // matching view is hidden.
            title?.let {
                bundle.putString(ARG_TITLE, it)
            }

            body?.let {
                bundle.putString(ARG_BODY, it)
            }

            button?.let {
                bundle.putString(ARG_BUTTON, it)
            }

            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * These are filled only from the arguments in onCreate; null means the matching view is set to
     * GONE in onCreateView.
     */
    private var title: CharSequence? = null
    private var body: CharSequence? = null
    private var button: CharSequence? = null

    private var binding: AlertDialogBinding? = null
    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView, when
     * binding is null.
     */
    private val getBinding: AlertDialogBinding
        get() = binding!!

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Dismisses after the default cancel handling, so cancelling the dialog also removes the
        // fragment.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            title = getString(ARG_TITLE)
            body = getString(ARG_BODY)
            button = getString(ARG_BUTTON)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // NOTE: Remove the dialog fragment window background.
        return super.onCreateDialog(savedInstanceState).apply {
            // Clearing the window background to transparent stops the default window background
            // from being drawn behind the inflated layout.
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        binding = AlertDialogBinding.inflate(inflater)

        // Local copies let Kotlin smart-cast the mutable properties to non-null inside the if
        // branches.
        val title: CharSequence? = title
        val body: CharSequence? = body

        if (title != null) {
            getBinding.textTitle.setText(title)
        } else {
            getBinding.textTitle.visibility = View.GONE
        }

        if (body != null) {
            getBinding.textBody.setText(body)
        } else {
            getBinding.textBody.visibility = View.GONE
        }

        if (button != null) {
            getBinding.button.setText(button)
        } else {
            getBinding.button.visibility = View.GONE
        }

        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the view hierarchy while the fragment instance lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragment = this

        // Attach button callback listeners

        getBinding.button.setOnClickListener {
            // The click goes straight to dismiss, which closes the dialog.
            onButtonClicked(fragment, it)
        }
    }

    private fun onButtonClicked(fragment: AlertDialogFragment, view: View) {
        fragment.dismiss()
    }
}
