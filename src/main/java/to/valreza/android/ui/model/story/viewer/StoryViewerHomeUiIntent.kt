/*
 * Models every user action on the story viewer home screen as a closed set of immutable values.
 * Each case carries only the identifiers that action needs, such as a target user id or story id.
 * Because the hierarchy is sealed, an exhaustive when must handle every case, including the nested
 * dialog outcomes.
 */
package to.valreza.android.ui.model.story.viewer

import to.valreza.android.ui.model.dialog.ReportViolationTypeListItem

sealed class StoryViewerHomeUiIntent {
    data class OnClickProfile(val targetUid: String) : StoryViewerHomeUiIntent()

    /**
     * storyId is nullable, so a follow can be sent with no story attached.
     */
    data class OnClickFollow(val targetUid: String, val storyId: String?) : StoryViewerHomeUiIntent()

    data class OnClickMute(val isMuted: Boolean) : StoryViewerHomeUiIntent()

    data class OnClickOption(val targetUid: String) : StoryViewerHomeUiIntent()

    /**
     * Groups the choices from the option dialog, so a when can match this parent once or each of
     * its four choices.
     */
    sealed class OnOptionSelectDialogDismissed : StoryViewerHomeUiIntent() {
        data class Share(val uid: String, val storyId: String) : OnOptionSelectDialogDismissed()
        data class HideStoryOf(val targetUid: String) : OnOptionSelectDialogDismissed()
        data class Report(val targetUid: String) : OnOptionSelectDialogDismissed()
        data class Delete(val targetUid: String, val storyId: String) : OnOptionSelectDialogDismissed()
    }

    data class OnHideConfirmed(val targetUid: String) : StoryViewerHomeUiIntent()

    data class OnReportViolationDialogDismissed(
        val targetUid: String,
        val selectedItem: ReportViolationTypeListItem,
    ) : StoryViewerHomeUiIntent()

    data class OnDeleteConfirmed(val targetUid: String, val storyId: String) : StoryViewerHomeUiIntent()

    data class OnStoryViewed(val targetUid: String, val storyId: String) : StoryViewerHomeUiIntent()

    data class OnGoNext(val currentUid: String) : StoryViewerHomeUiIntent()

    data class OnGoPrev(val currentUid: String) : StoryViewerHomeUiIntent()

    data class OnClickLike(val targetUid: String, val storyId: String, val isLiked: Boolean) : StoryViewerHomeUiIntent()

    data class OnClickMessageSend(val targetUid: String, val storyId: String) : StoryViewerHomeUiIntent()

    data class OnClickRequestNotAllowedContents(val targetUid: String) : StoryViewerHomeUiIntent()

    /**
     * fromCreatorUid is nullable, so a confirmation may carry no creator id.
     */
    data class OnKrCertificationDialogConfirmed(
        val fromCreatorUid: String?,
    ) : StoryViewerHomeUiIntent()

    data class OnNonKrCertificationDialogConfirmed(
        val fromCreatorUid: String?
    ) : StoryViewerHomeUiIntent()

    /**
     * An object has no fields, so every use is the same single instance.
     */
    object OnCertified : StoryViewerHomeUiIntent()

    // The item holder's and the sheets' intents (StoryViewerHomeScreen).
    object OnTooltipClose : StoryViewerHomeUiIntent()
    object OnBufferingCheckEnabled : StoryViewerHomeUiIntent()
    class OnThumbnailRendered : StoryViewerHomeUiIntent()
    object OnMuteButtonClick : StoryViewerHomeUiIntent()
    object OnEffectButtonClick : StoryViewerHomeUiIntent()
    object OnShareButtonClick : StoryViewerHomeUiIntent()
    data class OnLikeClicked(val isLiked: Boolean) : StoryViewerHomeUiIntent()
    data class OnOptionButtonClick(val isBlocked: Boolean) : StoryViewerHomeUiIntent()
    data class OnUserInfoClick(val targetUid: String) : StoryViewerHomeUiIntent()
    data class OnItemClick(val postId: String, val showDialog: Boolean = true) : StoryViewerHomeUiIntent()
    object OnNextItemLoad : StoryViewerHomeUiIntent()
    object OnAutoScroll : StoryViewerHomeUiIntent()
    data class OnLinkClicked(val url: String) : StoryViewerHomeUiIntent()
    object OnReplyButtonClick : StoryViewerHomeUiIntent()
    data class OnItemPlaybackEnded(val index: Int) : StoryViewerHomeUiIntent()
    data class OnReplyTextChanged(val value: String) : StoryViewerHomeUiIntent()
    data class OnDeleteStoryPost(val postId: String) : StoryViewerHomeUiIntent()
    data class OnOptionSelectDialogShareClicked(val postId: String, val shareUrl: String) : StoryViewerHomeUiIntent()
    data class OnToast(val msg: String) : StoryViewerHomeUiIntent()
    data class OnReportViolation(val postId: String, val reason: ReportViolationTypeListItem) : StoryViewerHomeUiIntent()

    /** An option row chosen in the option sheet, as the option intent it stands for. */
    data class OnOptionSelectDialogActionSelected(val actionType: OnOptionSelectDialogDismissed) : StoryViewerHomeUiIntent()
    data class OnOptionSelectDialogReportTypeSelected(
        val actionType: OnOptionSelectDialogDismissed,
        val actionData: StoryViewerOptionSelectDialogData,
    ) : StoryViewerHomeUiIntent()
}
