/*
 * Shows a post-call dialog that offers to report an inconvenience or to skip. The companion flag
 * isShowing prevents stacked copies: showIfNotShowing sets it and onDismiss clears it. The dialog
 * also dismisses itself in onStop, so it never outlives the screen going into the background.
 */
package to.valreza.android.ui.videochat

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.databinding.VideoChatResultReportBinding
import to.valreza.android.model.SettingActivityTarget
import to.valreza.android.utils.IntentUtils
import to.valreza.android.utils.Log

class VideoChatResultReportDialog : DialogFragment() {

    // region Properties
    private var binding: VideoChatResultReportBinding? = null
    private fun requireBinding() = binding!!
    // endregion

    // region Override Businesses
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VideoChatResultReportBinding.inflate(inflater).apply {
            // Ties data binding to the view lifecycle, so observers stop when the view is
            // destroyed.
            lifecycleOwner = this@VideoChatResultReportDialog.viewLifecycleOwner
        }
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the shared flag so that the next showIfNotShowing call can show a new dialog.
        isShowing = false
    }

    override fun onStop() {
        super.onStop()
        // The state-loss variant is used because state may already be saved by onStop, and a plain
        // dismiss would then throw IllegalStateException.
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        requireBinding().closeButton.setOnClickListener { onCloseClicked(it) }
        requireBinding().reportButton.setOnClickListener { onReportClicked(it) }
        requireBinding().skipButton.setOnClickListener { onCancelClicked(it) }
    }
    // endregion

    // region Click Handlers
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onReportClicked(view: View) {
        // Opens the settings screen at the InconvienceReport target, then closes this dialog.
        startActivity(
            IntentUtils.getInstance().getSettingIntent(
                requireContext(),
                SettingActivityTarget.InconvienceReport
            )
        )
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }
    // endregion

    companion object {
        const val TAG = "VCResultReportDialog"

        /**
         * This flag is one process-wide value shared by every instance, not per dialog.
         */
        var isShowing = false

        /**
         * Synchronized makes the check and the set atomic for concurrent callers. The method
         * returns null when a dialog is already up.
         */
        @Synchronized
        fun showIfNotShowing(fragmentManager: FragmentManager): VideoChatResultReportDialog? {
            var dialog: VideoChatResultReportDialog? = null
            Log.debug(TAG, "dialog isShowing: $isShowing")
            if (!isShowing) {
                dialog = VideoChatResultReportDialog()
                dialog.show(fragmentManager, "videoChatResultReport")
                // The flag is set right after show is requested, so a second call made before the
                // dialog actually appears still sees true.
                isShowing = true
            }
            return dialog
        }
    }
}
