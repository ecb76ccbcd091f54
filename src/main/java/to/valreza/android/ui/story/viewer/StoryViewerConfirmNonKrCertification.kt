/*
 * Turns a confirm action on the non-KR certification dialog into an intent that carries the
 * creator uid from the current dialog state.
 */
package to.valreza.android.ui.story.viewer

import androidx.compose.runtime.MutableState
import to.valreza.android.ui.model.adultCertification.NonKrCertificationForAllowingSensualContentsDialogData
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiIntent

internal class StoryViewerConfirmNonKrCertification(
    private val nonKrCertificationDialogData: MutableState<NonKrCertificationForAllowingSensualContentsDialogData?>,
    private val onIntent: (StoryViewerHomeUiIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // If the state is already null, no intent is sent. This method reads the state but does
        // not reset it.
        nonKrCertificationDialogData.value?.let { dialogData ->
            onIntent(StoryViewerHomeUiIntent.OnNonKrCertificationDialogConfirmed(dialogData.fromCreatorUid))
        }
    }
}
