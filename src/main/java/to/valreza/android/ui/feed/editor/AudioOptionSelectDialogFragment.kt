/*
 * Bottom sheet that asks how to add audio: record a voice message or upload an audio file. Each
 * row submits its AudioOptionSelectDialogOptions and closes the sheet; swiping it away gives null.
 * show opens it and returns null while one is already showing.
 */
package to.valreza.android.ui.feed.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.databinding.DialogFragmentAudioOptionSelectBinding
import to.valreza.android.model.AudioOptionSelectDialogOptions
import to.valreza.android.ui.dialog.ValrezaBottomSheetDialogFragment

class AudioOptionSelectDialogFragment : ValrezaBottomSheetDialogFragment<AudioOptionSelectDialogOptions>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogFragmentAudioOptionSelectBinding.inflate(inflater, container, false)
        binding.audioRecordButtonLayout.setOnClickListener {
            submitResult(AudioOptionSelectDialogOptions.VOICE_RECORD)
        }
        binding.audioFileUploadButtonLayout.setOnClickListener {
            submitResult(AudioOptionSelectDialogOptions.FILE_UPLOAD)
        }
        return binding.root
    }

    companion object {
        const val TAG = "AudioOptionSelectDialog"

        fun show(fragmentManager: FragmentManager): AudioOptionSelectDialogFragment? {
            if (fragmentManager.findFragmentByTag(TAG) != null) return null
            return AudioOptionSelectDialogFragment().apply { show(fragmentManager, TAG) }
        }
    }
}
