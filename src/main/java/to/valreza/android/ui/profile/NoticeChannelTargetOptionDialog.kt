/*
 * Shows a three-button dialog for choosing who a notice channel targets, and hands the choice back
 * through ValrezaDialogFragment's submitResult. The dialog window gets a transparent background, so
 * only the inflated layout's own drawing shows. onCreateView inflates the layout and stores its
 * binding, and onViewCreated then wires the buttons. That order matters because binding is
 * lateinit and must be set before it is read.
 */
package to.valreza.android.ui.profile

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.NoticeChannelTargetOptionBinding
import to.valreza.android.R
import to.valreza.android.model.NoticeChannelTarget
import to.valreza.android.ui.dialog.ValrezaDialogFragment

class NoticeChannelTargetOptionDialog: ValrezaDialogFragment<NoticeChannelTarget>(null) {
    companion object {
        const val TAG = "NoticeChannelTargetOptionDialog"
    }

    private lateinit var binding: NoticeChannelTargetOptionBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also {
            // Clearing the window background lets the layout's own shapes and margins show in
            // place of the default dialog frame.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through a ContextThemeWrapper with AppTheme instead of the passed inflater, so
        // the views resolve their attributes from that theme.
        binding = NoticeChannelTargetOptionBinding.inflate(LayoutInflater.from(ContextThemeWrapper(context, R.style.AppTheme)))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.noticeChannelAllButton.setOnClickListener {
            onAllClick(it)
        }

        binding.noticeChannelVipButton.setOnClickListener {
            onVipClick(it)
        }

        binding.noticeChannelSubscriberButton.setOnClickListener {
            onSubscriberClick(it)
        }
    }

    /**
     * Each button maps to one NoticeChannelTarget value; the View argument is not read.
     */
    private fun onAllClick(view: View) {
        submitResult(NoticeChannelTarget.ALL)
    }

    private fun onVipClick(view: View) {
        submitResult(NoticeChannelTarget.VIP)
    }

    private fun onSubscriberClick(view: View) {
        submitResult(NoticeChannelTarget.SUBSCRIBER)
    }
}
