/*
 * One-shot events the send-media configuration screen reacts to, such as opening a dialog, moving
 * the preview pager, switching pages, showing an error or finishing with a result.
 */
package to.valreza.android.ui.model.sendMediaConfig

import to.valreza.android.ui.common.mediaSelector.MediaSelectCropperMode

sealed class SendMediaConfigUiStateEvent {
    object OpenAudioThumbnailDialog : SendMediaConfigUiStateEvent()

    data class OpenAudioThumbnailSelector(val mode: MediaSelectCropperMode) :
        SendMediaConfigUiStateEvent()

    data class SetPreviewViewPagerPosition(val pos: Int) : SendMediaConfigUiStateEvent()

    object GoToSendMediaConfigOptional : SendMediaConfigUiStateEvent()

    object GoToSendMediaConfigHome : SendMediaConfigUiStateEvent()

    /**
     * The message defaults to null, so this event can be raised without any text.
     */
    data class ShowErrorMessage(val message: String? = null) :
        SendMediaConfigUiStateEvent()

    data class ShowSendConfirmDialog(val title: String) : SendMediaConfigUiStateEvent()

    data class Finish(val result: SendMediaActivityResult) : SendMediaConfigUiStateEvent()
}
