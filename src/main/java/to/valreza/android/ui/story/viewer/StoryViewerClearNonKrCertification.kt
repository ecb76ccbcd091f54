/*
 * Clears the non-KR certification dialog data by setting the shared Compose state passed in to
 * null.
 */
package to.valreza.android.ui.story.viewer

import androidx.compose.runtime.MutableState
import to.valreza.android.ui.model.adultCertification.NonKrCertificationForAllowingSensualContentsDialogData

internal class StoryViewerClearNonKrCertification(
    private val nonKrCertificationDialogData: MutableState<NonKrCertificationForAllowingSensualContentsDialogData?>,
) : () -> Unit {
    override fun invoke() {
        // Once this is null, StoryViewerConfirmNonKrCertification sends nothing if invoked.
        nonKrCertificationDialogData.value = null
    }
}
