/*
 * Dialog that asks whether to add an image or a video, and hands the matching
 * WritePostMediaTypeOption to submitResult from ValrezaDialogFragment. onCreateDialog clears the
 * window background, onCreateView inflates the lateinit binding, and onViewCreated wires the two
 * buttons, which relies on onCreateView having run first.
 */
package to.valreza.android.ui.feed.editor

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.WritePostMediaTypeOptionBinding
import to.valreza.android.R
import to.valreza.android.model.WritePostMediaTypeOption
import to.valreza.android.ui.dialog.ValrezaDialogFragment

class WritePostMediaTypeOptionDialog : ValrezaDialogFragment<WritePostMediaTypeOption>(null) {

    companion object {
        private const val logTag = "WritePostMediaTypeOptionDialog"
    }

    /**
     * Assigned in onCreateView. Reading it earlier throws an UninitializedPropertyAccessException.
     */
    private lateinit var binding: WritePostMediaTypeOptionBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background leaves only the layout's own drawn shape visible around
        // the options.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating through a ContextThemeWrapper with AppTheme styles the layout with that theme
        // whatever the host's theme is, without attaching it to the container.
        binding = WritePostMediaTypeOptionBinding.inflate(
            LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme))
        )

        return binding.root
    }

    /**
     * Each button sends one option, image or video, and returns it as the dialog result.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val dialog = this

        binding.mediaTypeImageBtn.setOnClickListener {
            dialog.submitResult(WritePostMediaTypeOption.IMAGE)
        }

        binding.mediaTypeVideoBtn.setOnClickListener {
            dialog.submitResult(WritePostMediaTypeOption.VIDEO)
        }
    }
}
