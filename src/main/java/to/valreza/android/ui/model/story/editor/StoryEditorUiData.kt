/*
 * Immutable snapshot of story editor data: media preparation result and status, attachment prepare
 * and upload statuses, and config.
 */
package to.valreza.android.ui.model.story.editor

import to.valreza.android.ui.model.attachment.PrepareAttachmentStatus
import to.valreza.android.ui.model.attachment.UploadAttachmentStatus
import to.valreza.android.ui.model.story.mediaPrepare.PrepareStoryMediaStatus

/**
 * Every field defaults to null or false, so a default instance means nothing has started.
 */
data class StoryEditorUiData(
    val prepareMediaResult: StoryEditorPrepareMediaResult? = null,
    val prepareMediaStatus: PrepareStoryMediaStatus? = null,
    val prepareAttachmentStatus: PrepareAttachmentStatus? = null,
    val uploadAttachmentStatus: UploadAttachmentStatus? = null,
    val isSubmitOnProgress: Boolean = false,
    val config: StoryEditorConfig? = null,
)
