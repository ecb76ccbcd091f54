/*
 * Sends OnKrCertificationDialogConfirmed with the creator UID stored in the certification dialog
 * data, reading that data from shared state at the moment of the click.
 */
package to.valreza.android.ui.story.viewer

import androidx.compose.runtime.MutableState
import to.valreza.android.ui.model.adultCertification.KrCertificationForAllowingSensualContentsDialogData
import to.valreza.android.ui.model.story.viewer.StoryViewerHomeUiIntent

/** Sends the confirmed certification as an intent while the dialog is shown. */
internal class KrCertificationConfirmHandler(
    private val krCertificationDialogData: MutableState<KrCertificationForAllowingSensualContentsDialogData?>,
    private val onIntent: (StoryViewerHomeUiIntent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val dialogData = krCertificationDialogData.value
        // A null holder, for example after KrCertificationDismissHandler cleared it, sends
        // nothing; this handler never resets the holder itself.
        dialogData?.let { data ->
            onIntent(
                StoryViewerHomeUiIntent.OnKrCertificationDialogConfirmed(
                    fromCreatorUid = data.fromCreatorUid,
                ),
            )
        }
    }
}
