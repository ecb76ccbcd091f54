/*
 * Shows the audio option dialog, suspends until a choice comes back, and starts the matching
 * permission request on the activity. A null dialog or a null result ends the run without
 * requesting anything.
 */
package to.valreza.android

import android.os.Build
import to.valreza.android.model.AudioOptionSelectDialogOptions
import to.valreza.android.ui.feed.editor.PostEditorAudioDialog

/**
 * 오디오 옵션 선택 대화상자를 띄우고, 선택에 맞는 권한 요청을 시작하는 `suspend` 블록
 */
class AudioOptionBlock(
    private val activity: MainActivity,
) {

    suspend fun run() {
        val dialog = PostEditorAudioDialog.show(activity.supportFragmentManager) ?: return
        val result = dialog.awaitResult()
        if (result != null) {
            when (result) {
                AudioOptionSelectDialogOptions.VOICE_RECORD -> {
                    val perm = arrayOf(android.Manifest.permission.RECORD_AUDIO)
                    // Voice recording needs only RECORD_AUDIO.
                    activity.recordAudioPermissionLauncher.launchPermissions(perm)
                }
                AudioOptionSelectDialogOptions.FILE_UPLOAD -> {
                    // From API 33 (TIRAMISU), audio files need READ_MEDIA_AUDIO; older versions
                    // use READ_EXTERNAL_STORAGE.
                    val perm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(android.Manifest.permission.READ_MEDIA_AUDIO)
                    } else {
                        arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                    activity.sendAudioPermissionLauncher.launchPermissions(perm)
                }
                else -> {}
            }
        }
    }
}
