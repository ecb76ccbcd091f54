/*
 * Bottom sheet that offers to record a voice clip or upload an audio file, and returns the choice
 * through submitResult of ValrezaBottomSheetDialogFragment. A companion-level isShowing flag is set
 * by show and cleared in onDismiss, so only one sheet opens at a time. The view binding exists
 * only between onCreateView and onDestroyView.
 */
package to.valreza.android.ui.feed.editor

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.DialogFragmentAudioOptionSelectBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import to.valreza.android.R
import to.valreza.android.model.AudioOptionSelectDialogOptions
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment
import to.valreza.android.utils.Log

class PostEditorAudioDialog : ValrezaBottomSheetDialogFragment<AudioOptionSelectDialogOptions>(null) {

    companion object {
        private const val logTag = "PostEditorAudioDialog"

        /**
         * Because this flag lives in the companion, every instance shares it, and it stays true
         * from a successful show until some instance is dismissed.
         */
        private var isShowing = false

        /**
         * Returns the new sheet, or null if one is already marked as showing. The check and the
         * set are synchronized on the companion, so two callers cannot both see false.
         */
        fun show(fragmentManager: FragmentManager): PostEditorAudioDialog? {
            synchronized(this) {
                Log.debug(logTag, "dialog isShowing: $isShowing")
                if (!isShowing) {
                    val instance = PostEditorAudioDialog()
                    instance.show(fragmentManager, logTag)
                    isShowing = true
                    return instance
                } else {
                    return null
                }
            }
        }
    }

    /**
     * Uses the themed AudioBottomSheetDialog and asks design_bottom_sheet to lay itself out again
     * once the dialog has been shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AudioBottomSheetDialog(requireContext()).also { sheetDialog ->
            sheetDialog.setOnShowListener {
                // Re-layout the bottom sheet once the dialog is shown
                val bottomSheet = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.requestLayout()
            }
        }

    private var _binding: DialogFragmentAudioOptionSelectBinding? = null
    /**
     * Throws outside the onCreateView to onDestroyView window, because _binding is null there.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates through the fragment's own layoutInflater, not the inflater parameter, and does
        // not attach to a parent.
        _binding = DialogFragmentAudioOptionSelectBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the flag after the base dismissal lets the next show call create a new sheet.
        isShowing = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialog = this

        binding.audioRecordButtonLayout.setOnClickListener {
            dialog.submitResult(AudioOptionSelectDialogOptions.VOICE_RECORD)
        }

        binding.audioFileUploadButtonLayout.setOnClickListener {
            dialog.submitResult(AudioOptionSelectDialogOptions.FILE_UPLOAD)
        }
    }

    /**
     * Bottom sheet dialog that applies BottomSheetDialogTheme.
     */
    class AudioBottomSheetDialog(context: Context) : BottomSheetDialog(
        context,
        R.style.BottomSheetDialogTheme
    )
}
