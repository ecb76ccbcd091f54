/*
 * Holds whether the upload progress layout is shown and its percentage; it defaults to hidden at
 * zero.
 */
package to.valreza.android.ui.model.chat.message.upload

data class ChatUiUploadUiState(
    val isProgressLayoutVisible: Boolean = false,
    val progressInPercent: Int = 0,
)
