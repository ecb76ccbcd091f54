/*
 * Records a voice message. The screen binds activity_audio_record to an AudioRecordViewModel and
 * hands each button to it: record starts or resumes, pause, stop, play toggles the preview and
 * restart throws the take away. The microphone permission is asked for before the first record.
 * Done validates the file: a valid take finishes with RESULT_OK and the path and MIME type under
 * "AudioRecordActivity.audioData" (read by AudioRecordContract); a too-short take shows its
 * reason. Close finishes with RESULT_CANCELED. The recorder is released when the screen
 * goes away.
 */
package to.valreza.android.ui.audio

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.ActivityAudioRecordBinding
import kotlinx.coroutines.launch
import to.valreza.android.ui.model.audio.AudioRecordData
import to.valreza.android.ui.model.audio.AudioRecordingValidationResult

class AudioRecordActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_AUDIO_DATA = "AudioRecordActivity.audioData"
    }

    private lateinit var binding: ActivityAudioRecordBinding

    private val viewModel: AudioRecordViewModel by viewModels()

    // Recording starts only once the microphone permission is granted
    private val recordPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                viewModel.startRecording()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAudioRecordBinding.inflateLayout(layoutInflater)
        binding.lifecycleOwner = this
        binding.audioRecordViewModel = viewModel
        setContentView(binding.root)

        binding.audioRecordButtonRecord.setOnClickListener {
            recordPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
        }
        binding.audioRecordButtonPause.setOnClickListener { viewModel.pauseRecording() }
        binding.audioRecordButtonStop.setOnClickListener { viewModel.stopRecording() }
        binding.audioRecordButtonPlay.setOnClickListener { viewModel.togglePreviewRecordedAudioFile() }
        binding.audioRecordButtonRestart.setOnClickListener { viewModel.reset() }
        binding.audioRecordButtonClose.setOnClickListener { finishCanceled() }
        binding.audioRecordButtonDone.setOnClickListener { submit() }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    binding.audioRecordTimeIndicator.text = state.recordingDuration
                    binding.audioRecordButtonDone.isEnabled = state.isDoneButtonEnabled
                    state.alertMessage?.let {
                        Toast.makeText(this@AudioRecordActivity, it.message, Toast.LENGTH_SHORT).show()
                        viewModel.resetUploadState()
                    }
                    // A reset event from release only needs acknowledging
                    if (state.result != null) {
                        viewModel.resetRecordingState()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        if (isFinishing) {
            viewModel.release()
        }
        super.onDestroy()
    }

    private fun submit() {
        when (val result = viewModel.validateRecording()) {
            is AudioRecordingValidationResult.Succeeded -> {
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra(EXTRA_AUDIO_DATA, AudioRecordData(result.filePath, result.mimeType))
                )
                finish()
            }
            is AudioRecordingValidationResult.Failed -> {
                result.reason?.let { viewModel.showAlert(it) }
            }
        }
    }

    private fun finishCanceled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
