/*
 * Wraps an activity-result launcher for the audio record screen and reports the outcome to a
 * callback as an AudioRecordEvent. The launcher is registered while the object is being built, so,
 * as the Activity Result API requires, the object must be created before its owner is started.
 * launch() opens the screen later. The secondary constructors also keep the activity or fragment
 * for getContext.
 */
package to.valreza.android.ui.common

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.launch
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import to.valreza.android.ui.model.media.SelectedMedia
import java.io.File

class AudioRecordLauncher(
    private val caller: ActivityResultCaller,
    private val callback: (event: AudioRecordEvent) -> Unit
) {
    private var activity: FragmentActivity? = null
    private var fragment: Fragment? = null
    private val launcher = registerLauncher()

    constructor(
        activity: FragmentActivity,
        callback: (event: AudioRecordEvent) -> Unit
    ) : this(
        caller = activity,
        callback = callback,
    ) {
        this.activity = activity
    }

    constructor(
        fragment: Fragment,
        callback: (event: AudioRecordEvent) -> Unit
    ) : this(
        caller = fragment,
        callback = callback,
    ) {
        this.fragment = fragment
    }

    private fun registerLauncher(): ActivityResultLauncher<Unit> {
        return caller.registerForActivityResult(AudioRecordContract()) { result ->
            if (result is AudioRecordResult.Succeeded) {
                // A successful recording's file path becomes a file Uri, paired with its MIME
                // type.
                callback(
                    AudioRecordEvent.Succeeded(
                        media = SelectedMedia.Audio(
                            uri = Uri.fromFile(File(result.data.filePath)),
                            mimeType = result.data.mimeType
                        )
                    )
                )
            } else {
                callback(AudioRecordEvent.Canceled)
            }
        }
    }

    fun getContext(): Context {
        // Prefers the activity, then the fragment's context. When the object is built through the
        // primary constructor alone, neither is set and this throws.
        return activity ?: fragment?.requireContext() ?: error("invalid context")
    }

    fun launch() {
        launcher.launch()
    }
}
