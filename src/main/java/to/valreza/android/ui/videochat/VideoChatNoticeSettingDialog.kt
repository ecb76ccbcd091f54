/*
 * Shows a full-screen, transparent dialog that hosts VideoChatNoticeSettingFragment in a child
 * container and acts as that fragment's VideoChatSettingListener. Through these callbacks the
 * child enables or disables the update button, shows or hides the loading layer, and closes the
 * dialog. Pressing update reads the child's noticeText and posts it under ON_COMPLETE_REQUEST_KEY,
 * then dismisses. The binding exists only between onCreateView and onDestroyView, so every
 * callback that calls requireBinding must arrive inside that window.
 */
package to.valreza.android.ui.videochat

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.DialogFragment
import app.databinding.VideoChatNoticeSettingBinding
import to.valreza.android.R
import to.valreza.android.api.model.videoCall.CallType
import to.valreza.android.ui.setting.videochat.VideoChatNoticeSettingFragment
import to.valreza.android.ui.setting.videochat.VideoChatSettingListener
import androidx.core.content.ContextCompat

class VideoChatNoticeSettingDialog : DialogFragment(), VideoChatSettingListener {

    private var binding: VideoChatNoticeSettingBinding? = null
    private fun requireBinding() = binding!!

    /**
     * The color callbacks also switch the button. A text color change enables it, and a background
     * color change disables it. Both pass the given value through ContextCompat.getColor with the
     * button's context.
     */
    override fun onTextColorChanged(color: Int) {
        requireBinding().updateButton.apply {
            isEnabled = true
            isClickable = true
            setTextColor(ContextCompat.getColor(context, color))
        }
    }

    override fun onBackgroundColorChanged(color: Int) {
        requireBinding().updateButton.apply {
            isEnabled = false
            isClickable = false
            setTextColor(ContextCompat.getColor(context, color))
        }
    }

    /**
     * The loading layer is shown on confirm and hidden again on cancel.
     */
    override fun onConfirm() {
        requireBinding().loadingLayer.visibility = View.VISIBLE
    }

    override fun onCancel() {
        requireBinding().loadingLayer.visibility = View.GONE
    }

    override fun close() {
        dismiss()
    }

    // region Override Businesses
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is added, which is why this happens
        // while the dialog is created.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = VideoChatNoticeSettingBinding.inflate(inflater)
        // A transparent window background lets only the inflated layout's own drawing show.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(requireContext(), R.color.colorTransparent))
        )
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, so the full-screen size applies to the window that has
        // just been shown.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireDialog().window?.setWindowAnimations(R.style.FullScreenDialogFragmentSlideAnimation)
        // If the argument is missing, or if reading it throws anything at all, the call type falls
        // back to VIDEO.
        val callType = runCatching { arguments?.getSerializable("callType", CallType::class.java) }.getOrNull() ?: CallType.VIDEO

        // The update listener keeps this instance so that it can read the fragment's noticeText at
        // click time.
        val noticeSettingFragment =
            VideoChatNoticeSettingFragment.newInstance(callType)
        childFragmentManager.beginTransaction()
            .replace(R.id.videoChatNoticeSettingFragmentContainer, noticeSettingFragment)
            .commit()

        requireBinding().closeButton.setOnClickListener { onCloseClicked(it) }
        requireBinding().updateButton.setOnClickListener { onConfirmClicked(noticeSettingFragment, it) }
    }
    // endregion

    // region Click Handlers
    private fun onCloseClicked(view: View) {
        close()
    }

    private fun onConfirmClicked(fragment: VideoChatNoticeSettingFragment, view: View) {
        // The value is read when the click happens, and a null becomes an empty string, so the
        // result bundle always holds a string.
        val noticeText = fragment.noticeText.value
        // The result goes to this dialog's parent fragment manager, where a listener registered
        // for ON_COMPLETE_REQUEST_KEY receives it.
        setFragmentResult(
            ON_COMPLETE_REQUEST_KEY,
            Bundle().apply {
                putString(ON_COMPLETE_BUNDLE_KEY, noticeText ?: "")
            }
        )
        close()
    }
    // endregion

    companion object {
        const val TAG = "VCNoticeSettingDialog"
        const val ON_COMPLETE_REQUEST_KEY = "onCompleteRequestKey"
        const val ON_COMPLETE_BUNDLE_KEY = "onCompleteBundleKey"

        fun newInstance(callType: CallType): VideoChatNoticeSettingDialog {
            return VideoChatNoticeSettingDialog().apply {
                arguments = Bundle().apply {
                    // This key must match the one that onViewCreated reads back.
                    putSerializable("callType", callType)
                }
            }
        }
    }
}
