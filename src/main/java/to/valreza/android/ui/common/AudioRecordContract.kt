/*
 * Builds the audio-record intent through IntentUtils and turns the returned result into an
 * AudioRecordResult.
 */
package to.valreza.android.ui.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import to.valreza.android.ui.model.audio.AudioRecordData
import to.valreza.android.utils.IntentUtils

class AudioRecordContract : ActivityResultContract<Unit, AudioRecordResult>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return IntentUtils.getInstance().getAudioRecordIntent(context)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): AudioRecordResult {
        val data = intent?.getParcelableExtra<AudioRecordData>(
            "AudioRecordActivity.audioData",
        )

        // Success needs both RESULT_OK and parsed audio data. A null intent, an OK result without
        // the extra, or any other result code all become Canceled.
        if (resultCode == Activity.RESULT_OK && data != null) {

            return AudioRecordResult.Succeeded(data = data)
        }

        return AudioRecordResult.Canceled
    }
}
