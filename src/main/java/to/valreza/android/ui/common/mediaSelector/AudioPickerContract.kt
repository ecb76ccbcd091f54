/*
 * Opens the audio picker intent from IntentUtils and maps its activity result to a
 * MediaSelectorResult.
 */
package to.valreza.android.ui.common.mediaSelector

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import to.valreza.android.utils.IntentUtils

class AudioPickerContract : ActivityResultContract<Unit, MediaSelectorResult>() {
    override fun createIntent(context: Context, input: Unit): Intent =
        IntentUtils.getInstance().getAudioPickerIntent()

    /**
     * RESULT_OK counts as success only when a data URI is present; RESULT_OK without data, or any
     * code other than RESULT_CANCELED, yields Failed, so MediaSelector reports an error and not a
     * cancel.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): MediaSelectorResult {
        return when {
            resultCode == Activity.RESULT_OK && intent?.data != null -> {
                val uri = intent.data!!
                MediaSelectorResult.Succeeded(uri)
            }
            resultCode == Activity.RESULT_CANCELED -> MediaSelectorResult.Cancelled

            else -> MediaSelectorResult.Failed
        }
    }

    companion object {
        const val TAG = "AudioPickerContract"
    }
}
