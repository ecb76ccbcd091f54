/*
 * Shows a bottom sheet that asks the user to confirm or cancel sending a message, with an optional
 * body text. The companion show puts the text into the arguments, and onCreate reads it back.
 * onCreateView hides the body when the text is null, and the buttons submit CONFIRM or CLOSE. A
 * shared showing flag, set by show and cleared in onDismiss, stops a second sheet from opening
 * while one is up.
 */
package to.valreza.android.ui.chatroom

import android.content.DialogInterface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentManager
import app.databinding.DialogBeforeSendMessageAlertBinding
import to.valreza.android.R
import to.valreza.android.ui.dialog.AlertDialogResultType
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment
import to.valreza.android.utils.Log

@StabilityInferred(parameters = 0)
class BeforeSendMessageAlertDialog() : ValrezaBottomSheetDialogFragment<AlertDialogResultType>(null) {

    /**
     * Non-null only between onCreateView and onDestroyView, and the binding getter throws if it is
     * read outside that span.
     */
    private var _binding: DialogBeforeSendMessageAlertBinding? = null

    private val viewCache = mutableMapOf<Int, View>()

    private var content: String? = null

    fun clearViews() {
        viewCache.clear()
    }

    /**
     * Returns the cached view if there is one, else looks the id up under the fragment's view and
     * caches the result; gives null before the view exists.
     */
    fun findCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    private val binding get() = _binding!!

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = arguments?.getString(CONTENT_ARG_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates the layout with the app theme rather than the bottom sheet theme that getTheme
        // returns.
        val theme = ContextThemeWrapper(context, R.style.AppTheme)
        val localInflater = LayoutInflater.from(theme)
        _binding = DialogBeforeSendMessageAlertBinding.inflate(localInflater)

        if (content != null) {
            binding.bodyText.text = content
        } else {
            binding.bodyText.visibility = View.GONE
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        showing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.sendButton.setOnClickListener { onConfirmClick(it) }
        binding.cancelButton.setOnClickListener { onCloseClick(it) }
    }

    private fun onConfirmClick(view: View) {
        submitResult(AlertDialogResultType.CONFIRM)
    }

    private fun onCloseClick(view: View) {
        submitResult(AlertDialogResultType.CLOSE)
    }

    companion object {
        const val CONTENT_ARG_KEY = "BeforeSendMessageAlert.content"
        const val DIALOG_TAG = "BeforeSendMessageAlert"
        var showing = false

        /**
         * show the dialog in the fragmentManager
         */
        fun show(fragmentManager: FragmentManager, content: String? = null): BeforeSendMessageAlertDialog? {
            // Locking the companion object keeps two callers from both reading showing as false;
            // while one sheet is up, show returns null and opens nothing.
            synchronized(this) {
                Log.debug(DIALOG_TAG, "dialog isShowing: $showing")
                if (showing) return null
                val dialog = BeforeSendMessageAlertDialog()
                val arguments = Bundle()
                // With no content the key is left out, so onCreate reads null and the body text is
                // hidden.
                content?.apply {
                    arguments.putString(CONTENT_ARG_KEY, this)
                }

                dialog.arguments = arguments
                dialog.show(fragmentManager, DIALOG_TAG)
                showing = true
                return dialog
            }
        }
    }
}
