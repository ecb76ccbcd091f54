/*
 * Describes the one-off actions the story viewer home screen asks its host to perform: leaving,
 * navigating to a chat room, wall or certification flow, sharing a link, and opening confirmation,
 * report, option or certification dialogs. Each case carries only the data that action needs.
 */
package to.valreza.android.ui.model.story.viewer

import to.valreza.android.ui.model.adultCertification.AdultCertificationActivityInput
import to.valreza.android.ui.model.adultCertification.KrCertificationForAllowingSensualContentsDialogData
import to.valreza.android.ui.model.adultCertification.NonKrCertificationForAllowingSensualContentsDialogData

sealed class StoryViewerHomeSideEffect {
    /**
     * ClosePage carries no data, so a single object instance serves every emission.
     */
    object ClosePage : StoryViewerHomeSideEffect()

    data class OpenChatRoom(val targetUid: String) : StoryViewerHomeSideEffect()

    data class OpenUserProfile(val targetUid: String) : StoryViewerHomeSideEffect()

    data class OpenFeed(val targetUid: String) : StoryViewerHomeSideEffect()

    /**
     * fromCreatorUid is nullable, so this navigation can be requested without a creator.
     */
    data class OpenCertificationActivity(
        val fromCreatorUid: String?,
        val type: AdultCertificationActivityInput.Type = AdultCertificationActivityInput.Type.NOT_ALLOWED_SENSUAL_CONTENTS,
    ) : StoryViewerHomeSideEffect() {
        /** The creator whose contents asked for certification, as the request names it. */
        val postId: String? get() = fromCreatorUid
    }

    data class OpenOptionSelectDialog(
        val data: StoryViewerOptionSelectDialogData,
    ) : StoryViewerHomeSideEffect()

    data class OpenLink(val link: String) : StoryViewerHomeSideEffect()

    data class OpenHideConfirmDialog(
        val data: StoryViewerHideConfirmDialogData,
    ) : StoryViewerHomeSideEffect()

    data class OpenReportViolationDialog(
        val data: StoryViewerReportViolationDialogData,
    ) : StoryViewerHomeSideEffect()

    data class OpenDeleteConfirmDialog(
        val data: StoryViewerDeleteConfirmDialogData,
    ) : StoryViewerHomeSideEffect()

    data class OpenKrCertificationDialog(
        val data: KrCertificationForAllowingSensualContentsDialogData
    ) : StoryViewerHomeSideEffect()


    data class OpenNonKrCertificationDialog(
        val data: NonKrCertificationForAllowingSensualContentsDialogData
    ) : StoryViewerHomeSideEffect()
}
