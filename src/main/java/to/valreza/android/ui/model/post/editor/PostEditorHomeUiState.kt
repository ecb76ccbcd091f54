/*
 * Turns the editor mode, the attached media, the audio preview status and duration, and the
 * request flag into every visibility flag, icon and list the post editor home screen binds. Every
 * derived value is computed once when the object is built, so the screen is updated by creating a
 * new copy with changed inputs. The media type picks which panel shows, and the mode picks which
 * editing controls appear.
 */
package to.valreza.android.ui.model.post.editor

import to.valreza.android.R
import to.valreza.android.model.AudioPostThumbnailInfo
import to.valreza.android.model.PostEditorHomeAudioPreviewStatus
import to.valreza.android.model.PostEditorMediaType
import to.valreza.android.model.PostEditorMode
import to.valreza.android.model.PostEditorUploadListItem
import to.valreza.android.model.WritePostUploadListItemType
import to.valreza.android.utils.formatMillisClock

data class PostEditorHomeUiState(
    private val mode: PostEditorMode,
    private val media: PostEditorMediaType? = null,
    private val audioPreviewStatus: PostEditorHomeAudioPreviewStatus? = null,
    private val audioPreviewDuration: Long? = null,
    private val isRequestInProgress: Boolean = false,
) {
    /**
     * Each media subtype shows its own panel, and null media shows the selector instead.
     */
    // The editor view model reads the current media through this name.
    val mediaContent: PostEditorMediaType? get() = media
    val isUploadListVisible: Boolean = media is PostEditorMediaType.Media
    val isLinkPreviewVisible: Boolean = media is PostEditorMediaType.Link
    val isAudioPreviewVisible: Boolean = media is PostEditorMediaType.Audio
    val isMediaSelectorVisible: Boolean = media == null

    val isCreateMode: Boolean = mode is PostEditorMode.Create
    val isEditMode: Boolean = mode is PostEditorMode.Edit

    /**
     * Create mode allows deleting the link or the audio and changing the thumbnail, while edit
     * mode only allows editing the link.
     */
    val isLinkDeleteButtonVisible: Boolean = isCreateMode
    val isLinkEditButtonVisible: Boolean = isEditMode
    val isAudioDeleteButtonVisible: Boolean = isCreateMode
    val isAudioThumbnailButtonVisible: Boolean = isCreateMode
    /**
     * A null status or any status other than READY or PLAYING hides the toggle.
     */
    val isAudioPreviewToggleButtonVisible: Boolean =
        audioPreviewStatus == PostEditorHomeAudioPreviewStatus.READY || audioPreviewStatus == PostEditorHomeAudioPreviewStatus.PLAYING
    val audioPreviewButtonIconResId: Int =
        if (audioPreviewStatus == PostEditorHomeAudioPreviewStatus.PLAYING) {
            R.drawable.ic_pause
        } else {
            R.drawable.ic_play_arrow
        }
    /**
     * A null duration gives an empty string rather than a formatted zero.
     */
    val audioPreviewDurationText: String = audioPreviewDuration?.let { it.formatMillisClock() } ?: ""
    val audioPreviewThumbnailInfo: AudioPostThumbnailInfo? = (media as? PostEditorMediaType.Audio)?.thumbnailImageInfo

    val isLoadingLayoutVisible: Boolean = isRequestInProgress
    /**
     * Submitting needs some attached media and no request already running.
     */
    val isSubmitButtonEnabled: Boolean = media != null && isRequestInProgress.not()

    /**
     * Create mode adds an ADD_MEDIA entry after the filtered items, so two uploaded items give
     * three entries, and edit mode adds none.
     */
    val uploadListItems: List<PostEditorUploadListItem.WritePostListItem> = if (media is PostEditorMediaType.Media) {
            media.uploadList.filterIsInstance<PostEditorUploadListItem.WritePostListItem>() +
                    if (mode is PostEditorMode.Create) listOf(PostEditorUploadListItem.WritePostListItem(
                        WritePostUploadListItemType.ADD_MEDIA,
                    )) else listOf()
    } else {
        listOf()
    }

    /**
     * Only EditPostListItem entries are kept, and any non-Media type gives an empty list.
     */
    val mediaListItems: List<PostEditorUploadListItem.EditPostListItem> = if (media is PostEditorMediaType.Media) {
            media.uploadList.filterIsInstance<PostEditorUploadListItem.EditPostListItem>()
    } else {
        listOf()
    }
}
