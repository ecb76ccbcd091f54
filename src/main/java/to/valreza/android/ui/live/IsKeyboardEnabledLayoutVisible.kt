/*
 * Shows the keyboard-enabled layout only for a banned viewer while the stream is Watching.
 */
package to.valreza.android.ui.live

import to.valreza.android.model.LiveStateAgora

private suspend fun LiveAgoraViewModel.isKeyboardEnabledLayoutVisible(
    agora: LiveStateAgora,
    isBanned: Boolean,
): Boolean {
    return agora is LiveStateAgora.Watching && isBanned
}
